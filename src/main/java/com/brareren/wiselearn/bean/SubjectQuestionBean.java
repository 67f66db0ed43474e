/*
 * Holds per-subject statistics in a map keyed by String, plus an overall AmountBean with count,
 * right and beat. Iteration order depends on the Map implementation that fills it, so callers
 * needing a fixed order must sort the keys themselves.
 */
package com.brareren.wiselearn.bean;

import java.util.Map;

public class SubjectQuestionBean {

    private Map<String, SubjectBean> subjects;
    private AmountBean amount;

    public Map<String, SubjectBean> getSubjects() {
        return subjects;
    }

    public AmountBean getAmount() {
        return amount;
    }

    public static class SubjectBean {

        private String subject;
        private String percent;
        private String count;
        private String right_percent;
        /**
         * timelen is a double, while the other subject fields are Strings.
         */
        private double timelen;

        public String getSubject() {
            return subject;
        }

        public String getPercent() {
            return percent;
        }

        public String getCount() {
            return count;
        }

        public String getRight_percent() {
            return right_percent;
        }

        public double getTimelen() {
            return timelen;
        }
    }

    public static class AmountBean {

        private int count;
        private int right;
        /**
         * beat is a float, unlike the int count and right beside it.
         */
        private float beat;

        public int getCount() {
            return count;
        }

        public int getRight() {
            return right;
        }

        public float getBeat() {
            return beat;
        }
    }
}
