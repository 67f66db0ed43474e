/*
 * Lists courses, each with cid, title, picture URL and two video counts. total_videos and
 * complete_videos are Strings, so showing progress such as 4/10 = 40% means parsing both and
 * guarding against a zero or non-numeric total.
 */
package com.brareren.wiselearn.bean;

import java.util.List;

public class MyChapterBean {

    private List<CourseBean> course;

    public List<CourseBean> getCourse() {
        return course;
    }

    public static class CourseBean {

        private String cid;
        private String title;
        private String pic_url;
        private String total_videos;
        private String complete_videos;

        public String getCid() {
            return cid;
        }

        public String getTitle() {
            return title;
        }

        public String getPic_url() {
            return pic_url;
        }

        public String getTotal_videos() {
            return total_videos;
        }

        public String getComplete_videos() {
            return complete_videos;
        }
    }
}
