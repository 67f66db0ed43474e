/*
 * Read-only title, count and id; count is a String, so numeric use needs parsing.
 */
package com.brareren.wiselearn.bean;

public class QuestionHistoryCountBean {

    private String title;
    private String count;
    private int id;

    public String getTitle() {
        return title;
    }

    public String getCount() {
        return count;
    }

    public int getId() {
        return id;
    }
}
