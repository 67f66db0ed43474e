/*
 * Wraps a list of entries, each only an id and a title string; the list and both strings read null
 * when unset.
 */
package com.brareren.wiselearn.bean;

import java.util.List;

public class NewSchoolStudyMethodBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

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
