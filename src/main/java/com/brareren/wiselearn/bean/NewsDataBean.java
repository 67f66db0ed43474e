/*
 * Holds one page of news items plus current_page, which is stored as given, is not checked against
 * the list, and reads 0 when unset. Each item keeps link, image, label and hits as Strings, so
 * hits needs parsing before any numeric sort or sum.
 */
package com.brareren.wiselearn.bean;

import java.util.List;

public class NewsDataBean {

    private List<DataBean> data;
    private int current_page;

    public List<DataBean> getData() {
        return data;
    }

    public int getCurrent_page() {
        return current_page;
    }

    public static class DataBean {

        private String link;
        private String title;
        private String description;
        private String image;
        private String label;
        private String hits;

        public String getLink() {
            return link;
        }

        public String getTitle() {
            return title;
        }

        public String getDescription() {
            return description;
        }

        public String getImage() {
            return image;
        }

        public String getLabel() {
            return label;
        }

        public String getHits() {
            return hits;
        }
    }
}
