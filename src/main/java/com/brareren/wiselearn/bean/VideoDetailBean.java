/*
 * Holds a video course's detail: price, yprice, title, desc, author, cover, counts, star ratings
 * and flags. It also holds nested lists and objects for its videos, its exercise and a trial
 * video. String fields are null and int fields 0 until filled, and the videos, exercise and
 * try_video references are null too, so readers must check them before use. Only fields inside
 * VideosBean have setters; the outer class is read-only.
 */
package com.brareren.wiselearn.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class VideoDetailBean {

    private String price;
    private String title;
    private String desc;
    private List<VideosBean> videos;
    private String pic_url;
    /**
     * is_buy, last_study, added, in_cart, user_star, complete_video and complete_question are ints
     * defaulting to 0. By contrast, video_num, total_video_num, question_num, buyer_num and star
     * are strings defaulting to null.
     */
    private int is_buy;
    private int last_study;
    private String video_num;
    private String total_video_num;
    private ExerciseBean exercise;
    private int added;
    private int in_cart;
    private String yprice;
    private TryVideoBean try_video;
    private String buyer_num;
    private String author;
    private String question_num;
    private String star;
    private int user_star;
    private int complete_video;
    private int complete_question;

    public String getPrice() {
        return price;
    }

    public String getTitle() {
        return title;
    }

    public String getDesc() {
        return desc;
    }

    public List<VideosBean> getVideos() {
        return videos;
    }

    public String getPic_url() {
        return pic_url;
    }

    public int getIs_buy() {
        return is_buy;
    }

    public int getLast_study() {
        return last_study;
    }

    public String getVideo_num() {
        return video_num;
    }

    public String getTotal_video_num() {
        return total_video_num;
    }

    public ExerciseBean getExercise() {
        return exercise;
    }

    public int getAdded() {
        return added;
    }

    public int getIn_cart() {
        return in_cart;
    }

    public String getYprice() {
        return yprice;
    }

    public TryVideoBean getTry_video() {
        return try_video;
    }

    public String getBuyer_num() {
        return buyer_num;
    }

    public String getAuthor() {
        return author;
    }

    public String getQuestion_num() {
        return question_num;
    }

    public String getStar() {
        return star;
    }

    public int getUser_star() {
        return user_star;
    }

    public int getComplete_video() {
        return complete_video;
    }

    public int getComplete_question() {
        return complete_question;
    }

    /**
     * One video in the course. liked, like and dateline have setters, so those three can be
     * changed on the held object; everything else is read-only.
     */
    public static class VideosBean {

        private String is_complete;
        /**
         * liked is an int and like a string, two separate fields; setting one leaves the other as
         * it was.
         */
        private int liked;
        private String vid;
        private String last_position;
        private String pl_id;
        private String dateline;
        private String title;
        private String question_num;
        private int complete_question;
        private String img;
        private String like;
        private String isfree;
        private String desc;
        private String rate_rate;
        private String user_credits;
        /**
         * Gson matches keys to field names, so total_cridits keeps this spelling; renaming the
         * field would change which key fills it.
         */
        private String total_cridits;

        public String getIs_complete() {
            return is_complete;
        }

        public int getLiked() {
            return liked;
        }

        public void setLiked(int liked) {
            this.liked = liked;
        }

        public String getVid() {
            return vid;
        }

        public String getLast_position() {
            return last_position;
        }

        public String getPl_id() {
            return pl_id;
        }

        public String getDateline() {
            return dateline;
        }

        public void setDateline(String dateline) {
            this.dateline = dateline;
        }

        public String getTitle() {
            return title;
        }

        public String getQuestion_num() {
            return question_num;
        }

        public int getComplete_question() {
            return complete_question;
        }

        public String getImg() {
            return img;
        }

        public String getLike() {
            return like;
        }

        public void setLike(String like) {
            this.like = like;
        }

        public String getIsfree() {
            return isfree;
        }

        public String getDesc() {
            return desc;
        }

        public String getRate_rate() {
            return rate_rate;
        }

        public String getUser_credits() {
            return user_credits;
        }

        public String getTotal_cridits() {
            return total_cridits;
        }
    }

    /**
     * Exercise link of the course: id, q_num and doX, all strings.
     */
    public static class ExerciseBean {

        private String id;
        private String q_num;
        /**
         * do is a Java keyword, so the field is named doX and the annotation tells Gson to read
         * and write it under the key do.
         */
        @SerializedName("do")
        private String doX;

        public String getId() {
            return id;
        }

        public String getQ_num() {
            return q_num;
        }

        public String getDoX() {
            return doX;
        }
    }

    /**
     * Holds only the pl_id of the course's trial video.
     */
    public static class TryVideoBean {

        private String pl_id;

        public String getPl_id() {
            return pl_id;
        }
    }
}
