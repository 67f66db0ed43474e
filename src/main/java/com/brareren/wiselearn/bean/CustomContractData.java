/*
 * Wraps one string field, wx, exposed read-only; it stays null unless filled from outside.
 */
package com.brareren.wiselearn.bean;

public class CustomContractData {

    private String wx;

    public String getWx() {
        return wx;
    }
}
