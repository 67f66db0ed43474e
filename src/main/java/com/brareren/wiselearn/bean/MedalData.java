/*
 * Two empty outer layers only scope BaseMedalBean, which holds an int id and an int isown; both
 * read 0 when unset.
 */
package com.brareren.wiselearn.bean;

public class MedalData {

    public static class MedalBean {

        public static class BaseMedalBean {

            private int id;
            private int isown;

            public int getId() {
                return id;
            }

            public int getIsown() {
                return isown;
            }
        }
    }
}
