/*
 * Nests article entries two levels deep: getData() returns a DataBeanX, whose own getData()
 * returns the list, for example bean.getData().getData().get(0). hits is a String rather than a
 * number, so any arithmetic on it needs parsing first.
 */
package com.brareren.wiselearn.bean;

import java.util.List;

public class MoreArticlesBean {

    private DataBeanX data;

    public DataBeanX getData() {
        return data;
    }

    public static class DataBeanX {

        private List<DataBean> data;

        public List<DataBean> getData() {
            return data;
        }

        public static class DataBean {

            private String title;
            private String hits;
            private String image;
            private String link;
            private String id;

            public String getTitle() {
                return title;
            }

            public String getHits() {
                return hits;
            }

            public String getImage() {
                return image;
            }

            public String getLink() {
                return link;
            }

            public String getId() {
                return id;
            }
        }
    }
}
