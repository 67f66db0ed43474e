/*
 * Read-only name and int id; id reads 0 until filled.
 */
package com.brareren.wiselearn.bean;

public class SchoolBean {

    private String name;
    private int id;

    public String getName() {
        return name;
    }

    public int getId() {
        return id;
    }
}
