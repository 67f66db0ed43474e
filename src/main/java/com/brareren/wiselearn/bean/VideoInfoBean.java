/*
 * Holds a video's pl_id, title and cover URL as read-only strings with no setters.
 */
package com.brareren.wiselearn.bean;

public class VideoInfoBean {

    private String pl_id;
    private String title;
    private String pic_url;

    public String getPl_id() {
        return pl_id;
    }

    public String getTitle() {
        return title;
    }

    public String getPic_url() {
        return pic_url;
    }
}
