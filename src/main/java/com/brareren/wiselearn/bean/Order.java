/*
 * Two public String fields with no accessors, read and written directly.
 */
package com.brareren.wiselearn.bean;

public class Order {

    public String amount;
    public String create_time;
}
