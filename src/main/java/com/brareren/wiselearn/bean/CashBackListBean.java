/*
 * Holds a list of cash-back records, each with type, description, creation time and money, all
 * strings; a missing list key leaves getList null rather than empty.
 */
package com.brareren.wiselearn.bean;

import java.util.List;

public class CashBackListBean {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {

        private String type;
        private String desc;
        private String create_time;
        private String money;

        public String getType() {
            return type;
        }

        public String getDesc() {
            return desc;
        }

        public String getCreate_time() {
            return create_time;
        }

        public String getMoney() {
            return money;
        }
    }
}
