/*
 * Holds feedback history: a count and a list of SuggestBean entries. Each entry has content,
 * creation time, reply, an image list, a submit type and a question id, all read-only.
 */
package com.brareren.wiselearn.bean;

import java.util.List;

public class FeedbackBean {

    /**
     * count is a separate int, not derived from suggest, so it can differ from suggest.size().
     */
    private int count;
    private List<SuggestBean> suggest;

    public int getCount() {
        return count;
    }

    public List<SuggestBean> getSuggest() {
        return suggest;
    }

    public static class SuggestBean {

        private String content;
        private String create_time;
        private String reply;
        /**
         * images may be null or empty, so callers check it before iterating.
         */
        private List<String> images;
        private String submit_type;
        private String question_id;

        public String getContent() {
            return content;
        }

        public String getCreate_time() {
            return create_time;
        }

        public String getReply() {
            return reply;
        }

        public List<String> getImages() {
            return images;
        }

        public String getSubmit_type() {
            return submit_type;
        }

        public String getQuestion_id() {
            return question_id;
        }
    }
}
