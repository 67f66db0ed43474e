/*
 * Holds a single read-only coins value as a String.
 */
package com.brareren.wiselearn.bean;

public class RechargeBean {

    private String coins;

    public String getCoins() {
        return coins;
    }
}
