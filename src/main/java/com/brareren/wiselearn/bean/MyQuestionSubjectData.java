/*
 * Holds an int id, an image string, and a counts value that is a String, not a number.
 */
package com.brareren.wiselearn.bean;

public class MyQuestionSubjectData {

    private int id;
    private String img2x;
    private String counts;

    public int getId() {
        return id;
    }

    public String getImg2x() {
        return img2x;
    }

    public String getCounts() {
        return counts;
    }
}
