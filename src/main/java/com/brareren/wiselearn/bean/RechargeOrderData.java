/*
 * Holds one read-only orderid String, null until filled.
 */
package com.brareren.wiselearn.bean;

public class RechargeOrderData {

    private String orderid;

    public String getOrderid() {
        return orderid;
    }
}
