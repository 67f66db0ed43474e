/*
 * Groups a ranking result: the current user's own entry in MyBean, plus two lists of RankDataBean
 * rows, one under weekstar and one under total_rank. Both lists share the same row type, so one
 * row renderer can serve either list. Every field is read-only, and values such as rank and
 * credits are Strings, so sorting or arithmetic on them needs parsing first.
 */
package com.brareren.wiselearn.bean;

import java.util.List;

public class RankBean {

    private MyBean my;
    private List<RankDataBean> weekstar;
    private List<RankDataBean> total_rank;

    public MyBean getMy() {
        return my;
    }

    public List<RankDataBean> getWeekstar() {
        return weekstar;
    }

    public List<RankDataBean> getTotal_rank() {
        return total_rank;
    }

    /**
     * Adds week_rank and week_credits to the row fields, so one object gives both the weekly and
     * the overall standing for a single user.
     */
    public static class MyBean {

        private String avatar;
        private String nick;
        private String week_rank;
        private String week_credits;
        private String rank;
        private String credits;
        private String user_id;

        public String getAvatar() {
            return avatar;
        }

        public String getNick() {
            return nick;
        }

        public String getWeek_rank() {
            return week_rank;
        }

        public String getWeek_credits() {
            return week_credits;
        }

        public String getRank() {
            return rank;
        }

        public String getCredits() {
            return credits;
        }

        public String getUser_id() {
            return user_id;
        }
    }

    public static class RankDataBean {

        private String avatar;
        private String nick;
        private String credits;
        private String rank;
        private String user_id;

        public String getAvatar() {
            return avatar;
        }

        public String getNick() {
            return nick;
        }

        public String getCredits() {
            return credits;
        }

        public String getRank() {
            return rank;
        }

        public String getUser_id() {
            return user_id;
        }
    }
}
