/*
 * Carries only an id string, read through its getter and never set here.
 */
package com.brareren.wiselearn.bean;

public class VipOrderBean {

    private String id;

    public String getId() {
        return id;
    }
}
