/*
 * Carries six read-only lottery values: times, type, credits, amount, disorder and name. No member
 * assigns them, so each stays 0 or null unless filled from outside.
 */
package com.brareren.wiselearn.bean;

public class DoLotteryBean {

    private int times;
    private int type;
    private int credits;
    private int amount;
    private int disorder;
    private String name;

    public int getTimes() {
        return times;
    }

    public int getType() {
        return type;
    }

    public int getCredits() {
        return credits;
    }

    public int getAmount() {
        return amount;
    }

    public int getDisorder() {
        return disorder;
    }

    public String getName() {
        return name;
    }
}
