/*
 * Holds one course offered for a coupon: picture URL, title, video and question counts, buyers,
 * price, yprice, id and sid. Every field is a string with a getter and no setter, so counts and
 * prices stay as unparsed text.
 */
package com.brareren.wiselearn.bean;

public class UseCouponCourseBean {

    private String pic_url;
    private String title;
    private String total_videos;
    private String q_num;
    private String buyers;
    private String price;
    private String yprice;
    private String id;
    private String sid;

    public String getPic_url() {
        return pic_url;
    }

    public String getTitle() {
        return title;
    }

    public String getTotal_videos() {
        return total_videos;
    }

    public String getQ_num() {
        return q_num;
    }

    public String getBuyers() {
        return buyers;
    }

    public String getPrice() {
        return price;
    }

    public String getYprice() {
        return yprice;
    }

    public String getId() {
        return id;
    }

    public String getSid() {
        return sid;
    }
}
