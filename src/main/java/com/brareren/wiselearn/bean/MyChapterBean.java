package com.brareren.wiselearn.bean;

import java.util.List;

public class MyChapterBean {

    private List<CourseBean> course;

    public List<CourseBean> getCourse() {
        return course;
    }

    public static class CourseBean {
    }
}
