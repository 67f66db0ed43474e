/*
 * Holds one page of video comments: a list of DataBean entries plus a PageBean carrying the total
 * count.
 */
package com.brareren.wiselearn.bean;

import java.util.List;

public class VideoCommentBeanNew {

    private List<DataBean> data;
    private PageBean page;

    public List<DataBean> getData() {
        return data;
    }

    public PageBean getPage() {
        return page;
    }

    /**
     * A comment's fields are read-only except like and is_like, which have setters so the liked
     * state and its count can be changed on the held object. reply_num is an int and reads 0 if
     * never set.
     */
    public static class DataBean {

        private String id;
        private String avatar;
        private String nick;
        private String create_time;
        private String content;
        private String like;
        private String is_like;
        private int reply_num;

        public String getId() {
            return id;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getNick() {
            return nick;
        }

        public String getCreate_time() {
            return create_time;
        }

        public String getContent() {
            return content;
        }

        public String getLike() {
            return like;
        }

        public void setLike(String like) {
            this.like = like;
        }

        public String getIs_like() {
            return is_like;
        }

        public void setIs_like(String is_like) {
            this.is_like = is_like;
        }

        public int getReply_num() {
            return reply_num;
        }
    }

    /**
     * total is an int, so it is 0 rather than null when never set.
     */
    public static class PageBean {

        private int total;

        public int getTotal() {
            return total;
        }
    }
}
