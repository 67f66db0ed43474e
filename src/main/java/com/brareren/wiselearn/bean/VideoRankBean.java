/*
 * Holds a ranking list of RankBean entries, each with credits, nick, avatar and user_id, plus a
 * separate top-level user_id. All values are strings read through getters.
 */
package com.brareren.wiselearn.bean;

import java.util.List;

public class VideoRankBean {

    private List<RankBean> rank;
    private String user_id;

    public List<RankBean> getRank() {
        return rank;
    }

    public String getUser_id() {
        return user_id;
    }

    public static class RankBean {

        /**
         * credits is a string, so ordering entries by it numerically requires parsing first.
         */
        private String credits;
        private String nick;
        private String avatar;
        private String user_id;

        public String getCredits() {
            return credits;
        }

        public String getNick() {
            return nick;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getUser_id() {
            return user_id;
        }
    }
}
