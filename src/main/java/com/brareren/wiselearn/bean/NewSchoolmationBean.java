/*
 * Wraps a list of items, each with an int type alongside subject, title, url and id strings. type
 * reads 0 when unset, so a stored 0 cannot be told apart from a missing value.
 */
package com.brareren.wiselearn.bean;

import java.util.List;

public class NewSchoolmationBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private int type;
        private String subject;
        private String title;
        private String url;
        private String id;

        public int getType() {
            return type;
        }

        public String getSubject() {
            return subject;
        }

        public String getTitle() {
            return title;
        }

        public String getUrl() {
            return url;
        }

        public String getId() {
            return id;
        }
    }
}
