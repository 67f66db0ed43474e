/*
 * Wraps a list of LogsBean entries, each holding pay_time, payport, amount and price as read-only
 * Strings.
 */
package com.brareren.wiselearn.bean;

import java.util.List;

public class RecharHistoryBean {

    /**
     * This reads null rather than empty when no list was supplied, so check it before iterating.
     */
    private List<LogsBean> logs;

    public List<LogsBean> getLogs() {
        return logs;
    }

    public static class LogsBean {

        private String pay_time;
        private String payport;
        private String amount;
        private String price;

        public String getPay_time() {
            return pay_time;
        }

        public String getPayport() {
            return payport;
        }

        public String getAmount() {
            return amount;
        }

        public String getPrice() {
            return price;
        }
    }
}
