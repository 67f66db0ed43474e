/*
 * An address whose province, city and area arrive as nested objects that carry only a name, plus
 * contact fields, the street, an id and a default marker.
 */
package com.brareren.wiselearn.bean;

import com.google.gson.annotations.SerializedName;

public class AddressForGiftBean {

    private String realname;
    private String mobile;
    /**
     * default is a Java keyword, so Gson's SerializedName maps that JSON key onto defaultX; here
     * it is an int, so an absent key reads 0.
     */
    @SerializedName("default")
    private int defaultX;
    /**
     * A missing province key leaves this null, so getProvince().getName() needs a null check; the
     * same holds for city and area.
     */
    private ProvinceBean province;
    private CityBean city;
    private AreaBean area;
    private String address;
    private String id;

    public String getRealname() {
        return realname;
    }

    public String getMobile() {
        return mobile;
    }

    public int getDefaultX() {
        return defaultX;
    }

    public ProvinceBean getProvince() {
        return province;
    }

    public CityBean getCity() {
        return city;
    }

    public AreaBean getArea() {
        return area;
    }

    public String getAddress() {
        return address;
    }

    public String getId() {
        return id;
    }

    public static class ProvinceBean {

        private String name;

        public String getName() {
            return name;
        }
    }

    public static class CityBean {

        private String name;

        public String getName() {
            return name;
        }
    }

    public static class AreaBean {

        private String name;

        public String getName() {
            return name;
        }
    }
}
