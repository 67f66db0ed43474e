/*
 * Read-only int id and name; id reads 0 until filled.
 */
package com.brareren.wiselearn.bean;

public class StudyPlanSubjectBean {

    private int id;
    private String name;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
