/*
 * Holds a single read-only id String, null until filled.
 */
package com.brareren.wiselearn.bean;

public class SubmitOrderBean {

    private String id;

    public String getId() {
        return id;
    }
}
