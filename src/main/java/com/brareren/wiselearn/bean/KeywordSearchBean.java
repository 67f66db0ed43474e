/*
 * Groups two lists of search hits: courses keyed by cid and packages keyed by id, each with a
 * title. Nothing here assigns the lists, so either may be null rather than empty, and callers
 * should check before iterating.
 */
package com.brareren.wiselearn.bean;

import java.util.List;

public class KeywordSearchBean {

    private List<CourseBean> course;
    private List<PackageBean> packages;

    public List<CourseBean> getCourse() {
        return course;
    }

    public List<PackageBean> getPackages() {
        return packages;
    }

    public static class CourseBean {

        private String cid;
        private String title;

        public String getCid() {
            return cid;
        }

        public String getTitle() {
            return title;
        }
    }

    public static class PackageBean {

        private String id;
        private String title;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }
    }
}
