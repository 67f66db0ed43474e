/*
 * A string id and name pair for one city.
 */
package com.brareren.wiselearn.bean;

public class CityBean {

    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
