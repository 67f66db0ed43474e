/*
 * A flat address: contact name and mobile, province, city and area as names only, the street
 * address and a string id. All fields are strings without setters, so only parsing sets them.
 */
package com.brareren.wiselearn.bean;

public class Address {

    private String realname;
    private String mobile;
    private String province_name;
    private String city_name;
    private String area_name;
    private String address;
    private String id;

    public String getRealname() {
        return realname;
    }

    public String getMobile() {
        return mobile;
    }

    public String getProvince_name() {
        return province_name;
    }

    public String getCity_name() {
        return city_name;
    }

    public String getArea_name() {
        return area_name;
    }

    public String getAddress() {
        return address;
    }

    public String getId() {
        return id;
    }
}
