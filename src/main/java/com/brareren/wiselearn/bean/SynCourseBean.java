/*
 * Represents one course entry that can be built in three shapes: a plain id and name, the same
 * plus count_node, or a fuller form that adds cid, pl_id, isfree and last_see. Fields a
 * constructor does not take stay null or 0. question_num and complete_question have both getters
 * and setters, so progress can be updated after construction, while the identifying fields are
 * fixed once the object is built.
 */
package com.brareren.wiselearn.bean;

public class SynCourseBean {

    private String cid;
    private String id;
    private String pl_id;
    private String name;
    private boolean lastChapterOneModule;
    private boolean firstChapterOneModule;
    private boolean lastModule;
    private boolean lastChapterALLModule;
    private boolean lastVideo;
    private int question_num;
    private int complete_question;
    private String count_node;
    private String isfree;
    private int last_see;

    /**
     * Leaves cid, pl_id, count_node and isfree null, and last_see and both question counts 0.
     */
    public SynCourseBean(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public SynCourseBean(String id, String name, String count_node) {
        this.id = id;
        this.name = name;
        this.count_node = count_node;
    }

    /**
     * The argument order is id, cid, pl_id, name, isfree, last_see. Five of the six are Strings,
     * so swapping any two of id, cid, pl_id, name or isfree still compiles and silently stores the
     * wrong value.
     */
    public SynCourseBean(String id, String cid, String pl_id, String name, String isfree, int last_see) {
        this.id = id;
        this.cid = cid;
        this.pl_id = pl_id;
        this.name = name;
        this.isfree = isfree;
        this.last_see = last_see;
    }

    public String getCid() {
        return cid;
    }

    public String getId() {
        return id;
    }

    public String getPl_id() {
        return pl_id;
    }

    public String getName() {
        return name;
    }

    public void setLastChapterOneModule(boolean lastChapterOneModule) {
        this.lastChapterOneModule = lastChapterOneModule;
    }

    public void setFirstChapterOneModule(boolean firstChapterOneModule) {
        this.firstChapterOneModule = firstChapterOneModule;
    }

    public void setLastModule(boolean lastModule) {
        this.lastModule = lastModule;
    }

    public void setLastChapterALLModule(boolean lastChapterALLModule) {
        this.lastChapterALLModule = lastChapterALLModule;
    }

    public void setLastVideo(boolean lastVideo) {
        this.lastVideo = lastVideo;
    }

    public int getQuestion_num() {
        return question_num;
    }

    public void setQuestion_num(int question_num) {
        this.question_num = question_num;
    }

    public int getComplete_question() {
        return complete_question;
    }

    public void setComplete_question(int complete_question) {
        this.complete_question = complete_question;
    }

    public String getCount_node() {
        return count_node;
    }

    public String getIsfree() {
        return isfree;
    }

    public int getLast_see() {
        return last_see;
    }
}
