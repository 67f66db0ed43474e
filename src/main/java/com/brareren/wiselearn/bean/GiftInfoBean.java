/*
 * Holds a gift's title, price and image as strings plus an int favorite value, all read-only.
 */
package com.brareren.wiselearn.bean;

public class GiftInfoBean {

    private String title;
    private String price;
    private String image;
    private int favorite;

    public String getTitle() {
        return title;
    }

    public String getPrice() {
        return price;
    }

    public String getImage() {
        return image;
    }

    public int getFavorite() {
        return favorite;
    }
}
