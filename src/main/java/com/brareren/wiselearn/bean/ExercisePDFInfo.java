/*
 * Holds one exercise PDF entry with a selection flag. It is built once through the constructor and
 * read through getters; only selected can change afterwards.
 */
package com.brareren.wiselearn.bean;

public class ExercisePDFInfo {

    private String courseId;
    private String vid;
    private String path;
    private String title;
    private String qNum;
    private boolean selected;

    /**
     * Parameters come in the order courseId, vid, title, qNum, path, which differs from the field
     * declarations, so new ExercisePDFInfo(c, v, t, n, p) stores p as path. selected starts false.
     */
    public ExercisePDFInfo(String courseId, String vid, String title, String qNum, String path) {
        this.courseId = courseId;
        this.vid = vid;
        this.title = title;
        this.qNum = qNum;
        this.path = path;
    }

    public String getCourseId() {
        return courseId;
    }

    public String getVid() {
        return vid;
    }

    public String getPath() {
        return path;
    }

    public String getTitle() {
        return title;
    }

    public String getqNum() {
        return qNum;
    }

    /**
     * Returns the same qNum value as getqNum.
     */
    public String getQuestion_num() {
        return qNum;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
