/*
 * Holds one watch-history entry: cid, id, cover URL and title as strings. position, timelen and
 * end_time are longs that read 0 when never set; nothing in the class sets any of them.
 */
package com.brareren.wiselearn.bean;

public class VideoHistoryData {

    private String cid;
    private String id;
    private String pic_url;
    private String title;
    private long position;
    private long timelen;
    private long end_time;

    public String getCid() {
        return cid;
    }

    public String getId() {
        return id;
    }

    public String getPic_url() {
        return pic_url;
    }

    public String getTitle() {
        return title;
    }

    public long getPosition() {
        return position;
    }

    public long getTimelen() {
        return timelen;
    }

    public long getEnd_time() {
        return end_time;
    }
}
