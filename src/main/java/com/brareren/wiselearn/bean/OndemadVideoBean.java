/*
 * Flat record of an image, a title and an expire_time, all Strings returned as stored.
 */
package com.brareren.wiselearn.bean;

public class OndemadVideoBean {

    private String img;
    private String title;
    private String expire_time;

    public String getImg() {
        return img;
    }

    public String getTitle() {
        return title;
    }

    public String getExpire_time() {
        return expire_time;
    }
}
