/*
 * Holds one homework video as public mutable fields with no methods. Ids, title and url are
 * strings, and the progress counters are ints that start at 0.
 */
package com.brareren.wiselearn.bean;

public class HomeworkVideo {

    public int expire;
    public String class_video_id;
    public int learn_timelen;
    public String video_id;
    public String title;
    public int questions;
    public int question_tested;
    public int video_completed;
    public String video_url;
    public int question_completed;
}
