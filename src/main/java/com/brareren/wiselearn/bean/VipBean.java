/*
 * Holds one option's id, title, price, year and level, each a read-only string with no numeric
 * parsing here.
 */
package com.brareren.wiselearn.bean;

public class VipBean {

    private String id;
    private String title;
    private String price;
    private String year;
    private String level;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getPrice() {
        return price;
    }

    public String getYear() {
        return year;
    }

    public String getLevel() {
        return level;
    }
}
