/*
 * Wraps a list of entries, each with title, picture URL, id and a count. count is a String, so
 * numeric use needs parsing, and the list itself may be null when unset.
 */
package com.brareren.wiselearn.bean;

import java.util.List;

public class NewHostMeditatereBean {

    private List<DataEntity> data;

    public List<DataEntity> getData() {
        return data;
    }

    public static class DataEntity {

        private String title;
        private String count;
        private String pic_url;
        private String id;

        public String getTitle() {
            return title;
        }

        public String getCount() {
            return count;
        }

        public String getPic_url() {
            return pic_url;
        }

        public String getId() {
            return id;
        }
    }
}
