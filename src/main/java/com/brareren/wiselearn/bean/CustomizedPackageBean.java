/*
 * Describes a customized package through eight read-only string fields: title, image, course,
 * video and question counts, two prices and an id. Counts and prices are held as strings, so
 * callers parse them before arithmetic. With no setters, every field stays null unless filled from
 * outside.
 */
package com.brareren.wiselearn.bean;

public class CustomizedPackageBean {

    private String title;
    private String img;
    private String course_num;
    private String video_num;
    private String question_num;
    private String price;
    private String yprice;
    private String id;

    public String getTitle() {
        return title;
    }

    public String getImg() {
        return img;
    }

    public String getCourse_num() {
        return course_num;
    }

    public String getVideo_num() {
        return video_num;
    }

    public String getQuestion_num() {
        return question_num;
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
}
