/*
 * Wraps one DataEntity holding picture URL, title and source strings. data is never assigned here,
 * so getData() can return null and needs a check.
 */
package com.brareren.wiselearn.bean;

public class MeditatereDetailsBean {

    private DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public static class DataEntity {

        private String pic_url;
        private String title;
        private String source;

        public String getPic_url() {
            return pic_url;
        }

        public String getTitle() {
            return title;
        }

        public String getSource() {
            return source;
        }
    }
}
