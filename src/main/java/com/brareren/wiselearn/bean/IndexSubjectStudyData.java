/*
 * Holds two lists: study entries with one url each, and subject entries with an id, a name, two
 * icon urls and a has_step int. The outer class and both nested types implement Serializable, so
 * an instance can go through Java serialization, provided the List implementations it holds are
 * serializable.
 */
package com.brareren.wiselearn.bean;

import java.io.Serializable;
import java.util.List;

public class IndexSubjectStudyData implements Serializable {

    private List<StudyBean> study;
    private List<SubjectBean> subject;

    public List<StudyBean> getStudy() {
        return study;
    }

    public List<SubjectBean> getSubject() {
        return subject;
    }

    public static class SubjectBean implements Serializable {

        /**
         * has_step is an int rather than a boolean, so callers compare it to a number.
         */
        private int has_step;
        private int id;
        private String icon3x;
        private String icon2x;
        private String subject;

        public int getHas_step() {
            return has_step;
        }

        public int getId() {
            return id;
        }

        public String getIcon3x() {
            return icon3x;
        }

        public String getIcon2x() {
            return icon2x;
        }

        public String getSubject() {
            return subject;
        }
    }

    public static class StudyBean implements Serializable {

        private String url;

        public String getUrl() {
            return url;
        }
    }
}
