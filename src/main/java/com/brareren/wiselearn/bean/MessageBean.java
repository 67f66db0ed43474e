/*
 * Carries a list of order messages and a list of ads, each ad holding only a title. The order list
 * and each message's checked and status fields have setters. Callers can therefore replace the
 * list or update a message in place, while id, message text and dateline stay as loaded.
 */
package com.brareren.wiselearn.bean;

import java.util.List;

public class MessageBean {

    private List<OrderMessageBean> order_message;
    private List<AdsBean> ads;

    public List<OrderMessageBean> getOrder_message() {
        return order_message;
    }

    public void setOrder_message(List<OrderMessageBean> order_message) {
        this.order_message = order_message;
    }

    public List<AdsBean> getAds() {
        return ads;
    }

    public static class AdsBean {

        private String title;

        public String getTitle() {
            return title;
        }
    }

    public static class OrderMessageBean {

        private String message;
        /**
         * checked is a boolean that defaults to false and is independent of status; setting one
         * does not touch the other.
         */
        private boolean checked;
        private String id;
        private String status;
        private String dateline;

        public String getMessage() {
            return message;
        }

        public boolean isChecked() {
            return checked;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }

        public String getId() {
            return id;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getDateline() {
            return dateline;
        }
    }
}
