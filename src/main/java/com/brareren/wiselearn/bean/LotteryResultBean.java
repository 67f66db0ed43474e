/*
 * Pairs an int type, which reads 0 when unset, with a name string.
 */
package com.brareren.wiselearn.bean;

public class LotteryResultBean {

    private int type;
    private String name;

    public int getType() {
        return type;
    }

    public String getName() {
        return name;
    }
}
