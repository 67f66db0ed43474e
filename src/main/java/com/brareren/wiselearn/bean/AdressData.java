/*
 * An address that holds both names and string ids for province, city and area, along with contact
 * fields, the street and a default marker, all as strings.
 */
package com.brareren.wiselearn.bean;

import com.google.gson.annotations.SerializedName;

public class AdressData {

    private String realname;
    private String mobile;
    private String address;
    private String province_name;
    private String city_name;
    private String area_name;
    private String province_id;
    private String city_id;
    private String area_id;
    /**
     * The JSON key default is a Java keyword, so it lands in defaultX; unlike in
     * AddressForGiftBean, this field is a String, so it is compared as text, not as a number.
     */
    @SerializedName("default")
    private String defaultX;

    public String getRealname() {
        return realname;
    }

    public String getMobile() {
        return mobile;
    }

    public String getAddress() {
        return address;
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

    public String getProvince_id() {
        return province_id;
    }

    public String getCity_id() {
        return city_id;
    }

    public String getArea_id() {
        return area_id;
    }

    public String getDefaultX() {
        return defaultX;
    }
}
