/*
 * Declares only nested types: DataBeanX wraps DataBean, which holds read-only label and title
 * strings. The two outer classes have no fields of their own.
 */
package com.brareren.wiselearn.bean;

public class InfomationBean {

    public static class DataBeanX {

        public static class DataBean {

            private String label;
            private String title;

            public String getLabel() {
                return label;
            }

            public String getTitle() {
                return title;
            }
        }
    }
}
