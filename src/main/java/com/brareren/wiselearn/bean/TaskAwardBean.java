/*
 * Holds read-only credits and coins values, both Strings, null until filled.
 */
package com.brareren.wiselearn.bean;

public class TaskAwardBean {

    private String credits;
    private String coins;

    public String getCredits() {
        return credits;
    }

    public String getCoins() {
        return coins;
    }
}
