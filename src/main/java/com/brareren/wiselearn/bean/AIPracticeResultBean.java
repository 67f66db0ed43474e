/*
 * Holds a practice result: two int counts, total and right, and a list of suggestions, each with a
 * picture URL and a title.
 */
package com.brareren.wiselearn.bean;

import java.util.List;

public class AIPracticeResultBean {

    /**
     * An absent count reads 0, not null, because the fields are int.
     */
    private int total;
    private int right;
    private List<SuggestBean> suggest;

    public int getTotal() {
        return total;
    }

    public int getRight() {
        return right;
    }

    public List<SuggestBean> getSuggest() {
        return suggest;
    }

    public static class SuggestBean {

        private String pic_url;
        private String title;

        public String getPic_url() {
            return pic_url;
        }

        public String getTitle() {
            return title;
        }
    }
}
