/*
 * Holds learning statistics: an AmountBean with overall totals, and two maps from string keys to
 * per-subject figures, one of SubjectBean and one of StepSubjectBean.
 */
package com.brareren.wiselearn.bean;

import java.util.Map;

public class VideoLearnInfoBean {

    private AmountBean amount;
    /**
     * Map order is whatever the filled Map implementation gives, so a fixed display order requires
     * sorting the keys.
     */
    private Map<String, SubjectBean> subjects;
    private Map<String, StepSubjectBean> step_subjects;

    public AmountBean getAmount() {
        return amount;
    }

    public Map<String, SubjectBean> getSubjects() {
        return subjects;
    }

    public Map<String, StepSubjectBean> getStep_subjects() {
        return step_subjects;
    }

    /**
     * Has the same five fields as SubjectBean but is a separate type, so a value of one cannot be
     * passed where the other is expected.
     */
    public static class StepSubjectBean {

        private String subject;
        /**
         * percent is a string while looked and videos are ints and times a double; percent is not
         * computed here from the counts.
         */
        private String percent;
        private int looked;
        private int videos;
        private double times;

        public String getSubject() {
            return subject;
        }

        public String getPercent() {
            return percent;
        }

        public int getLooked() {
            return looked;
        }

        public int getVideos() {
            return videos;
        }

        public double getTimes() {
            return times;
        }
    }

    public static class SubjectBean {

        private String subject;
        private String percent;
        private int looked;
        private int videos;
        private double times;

        public String getSubject() {
            return subject;
        }

        public String getPercent() {
            return percent;
        }

        public int getLooked() {
            return looked;
        }

        public int getVideos() {
            return videos;
        }

        public double getTimes() {
            return times;
        }
    }

    public static class AmountBean {

        private int complete;
        private String total;
        private double beat;

        public int getComplete() {
            return complete;
        }

        public String getTotal() {
            return total;
        }

        public double getBeat() {
            return beat;
        }
    }
}
