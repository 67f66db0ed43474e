/*
 * Carries only an orderid string, read through its getter.
 */
package com.brareren.wiselearn.bean;

public class VipCreateOrderBean {

    private String orderid;

    public String getOrderid() {
        return orderid;
    }
}
