/*
 * Bundles the user's own lottery figures, an image string and a list of entries, each with avatar,
 * nick and lottery text. MyInfoBean is the only part with a setter, so credits can be changed in
 * place while times and the other fields stay as loaded.
 */
package com.brareren.wiselearn.bean;

import java.util.List;

public class LotteryBean {

    private MyInfoBean my_info;
    private String lottery_image;
    private List<LotlistBean> lotlist;

    public MyInfoBean getMy_info() {
        return my_info;
    }

    public String getLottery_image() {
        return lottery_image;
    }

    public List<LotlistBean> getLotlist() {
        return lotlist;
    }

    public static class MyInfoBean {

        private int credits;
        private int times;

        public int getCredits() {
            return credits;
        }

        /**
         * Overwrites credits without a range check, so a negative amount is stored as given.
         */
        public void setCredits(int credits) {
            this.credits = credits;
        }

        public int getTimes() {
            return times;
        }
    }

    public static class LotlistBean {

        private String avatar;
        private String nick;
        private String lottery;

        public String getAvatar() {
            return avatar;
        }

        public String getNick() {
            return nick;
        }

        public String getLottery() {
            return lottery;
        }
    }
}
