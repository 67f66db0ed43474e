/*
 * Models the home index payload as seven sections: ad banners, a free block of chapters and
 * videos, an hs1 list, topic courses, a temai list, a hots block of packages and chapters, and a
 * synchronize list. Each section is its own nested type, and most expose getters only, so values
 * stay null or 0 unless filled from outside. The exceptions are ChapterVideoBean, which has a
 * setter for every field, and the resId setters on AdBean and PackageBean, which let code attach
 * an int after loading. Any list or block may be null, so callers check before iterating.
 */
package com.brareren.wiselearn.bean;

import java.util.List;

public class IndexHomeBean {

    /**
     * ad is a list, while free and hots are single objects that hold their own lists, so reaching
     * a free video means calling getFree() and then getVideos().
     */
    private List<AdBean> ad;
    private FreeBean free;
    private List<Hs1Bean> hs1;
    private List<TopicCoursesBean> topic_courses;
    private List<TemaiBean> temai;
    private HotsBean hots;
    private List<SynchronizeBean> synchronize;

    public List<AdBean> getAd() {
        return ad;
    }

    public FreeBean getFree() {
        return free;
    }

    public List<Hs1Bean> getHs1() {
        return hs1;
    }

    public List<TopicCoursesBean> getTopic_courses() {
        return topic_courses;
    }

    public List<TemaiBean> getTemai() {
        return temai;
    }

    public HotsBean getHots() {
        return hots;
    }

    public List<SynchronizeBean> getSynchronize() {
        return synchronize;
    }

    /**
     * Groups two independent lists; nothing here links a chapter to its videos.
     */
    public static class FreeBean {

        private List<ChaptersBean> chapters;
        private List<VideosBean> videos;

        public List<ChaptersBean> getChapters() {
            return chapters;
        }

        public List<VideosBean> getVideos() {
            return videos;
        }

        /**
         * Merges the fields of VideosBean (id, title, pl_id, img, islearning, duration) with the
         * videos and total_videos strings of ChaptersBean, plus an int flag. It has a getter and a
         * setter for every field, so an instance can be filled by hand from either source.
         */
        public static class ChapterVideoBean {

            /**
             * flag is the only int here; it starts at 0 and changes only through setFlag.
             */
            private int flag;
            private String id;
            private String title;
            private String pl_id;
            private String img;
            private String islearning;
            private String duration;
            /**
             * videos and total_videos are strings, so comparing them as numbers needs parsing
             * first; as text, "10" sorts before "3".
             */
            private String videos;
            private String total_videos;

            public int getFlag() {
                return flag;
            }

            public void setFlag(int flag) {
                this.flag = flag;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getPl_id() {
                return pl_id;
            }

            public void setPl_id(String pl_id) {
                this.pl_id = pl_id;
            }

            public String getImg() {
                return img;
            }

            public void setImg(String img) {
                this.img = img;
            }

            public String getIslearning() {
                return islearning;
            }

            public void setIslearning(String islearning) {
                this.islearning = islearning;
            }

            public String getDuration() {
                return duration;
            }

            public void setDuration(String duration) {
                this.duration = duration;
            }

            public String getVideos() {
                return videos;
            }

            public void setVideos(String videos) {
                this.videos = videos;
            }

            public String getTotal_videos() {
                return total_videos;
            }

            public void setTotal_videos(String total_videos) {
                this.total_videos = total_videos;
            }
        }

        /**
         * The free-block chapter type holds a picture url and buyers and video counts as strings,
         * but no title.
         */
        public static class ChaptersBean {

            private String id;
            private String pic_url;
            private String buyers;
            private String videos;
            private String total_videos;

            public String getId() {
                return id;
            }

            public String getPic_url() {
                return pic_url;
            }

            public String getBuyers() {
                return buyers;
            }

            public String getVideos() {
                return videos;
            }

            public String getTotal_videos() {
                return total_videos;
            }
        }

        /**
         * Read-only; islearning is a string, so callers compare text rather than test a boolean.
         */
        public static class VideosBean {

            private String id;
            private String duration;
            private String img;
            private String islearning;
            private String pl_id;
            private String title;

            public String getId() {
                return id;
            }

            public String getDuration() {
                return duration;
            }

            public String getImg() {
                return img;
            }

            public String getIslearning() {
                return islearning;
            }

            public String getPl_id() {
                return pl_id;
            }

            public String getTitle() {
                return title;
            }
        }
    }

    /**
     * Carries display strings only, including the q_num, buyers and two price values, all as text.
     */
    public static class TemaiBean {

        private String pic_url;
        private String videos;
        private String total_videos;
        private String q_num;
        private String title;
        private String buyers;
        /**
         * price and yprice are text, so working out a difference, such as 199 minus 99, means
         * parsing both first.
         */
        private String price;
        private String yprice;

        public String getPic_url() {
            return pic_url;
        }

        public String getVideos() {
            return videos;
        }

        public String getTotal_videos() {
            return total_videos;
        }

        public String getQ_num() {
            return q_num;
        }

        public String getTitle() {
            return title;
        }

        public String getBuyers() {
            return buyers;
        }

        public String getPrice() {
            return price;
        }

        public String getYprice() {
            return yprice;
        }
    }

    /**
     * Pairs a list of PackageBean with a list of ChaptersBeanX.
     */
    public static class HotsBean {

        private List<PackageBean> packages;
        private List<ChaptersBeanX> chapters;

        public List<PackageBean> getPackages() {
            return packages;
        }

        public List<ChaptersBeanX> getChapters() {
            return chapters;
        }

        /**
         * Distinct from FreeBean.ChaptersBean: it adds title, q_num, price and sid and has no id,
         * so the two types cannot be swapped.
         */
        public static class ChaptersBeanX {

            private String pic_url;
            private String title;
            private String q_num;
            private String videos;
            private String total_videos;
            private String price;
            private String buyers;
            private String sid;

            public String getPic_url() {
                return pic_url;
            }

            public String getTitle() {
                return title;
            }

            public String getQ_num() {
                return q_num;
            }

            public String getVideos() {
                return videos;
            }

            public String getTotal_videos() {
                return total_videos;
            }

            public String getPrice() {
                return price;
            }

            public String getBuyers() {
                return buyers;
            }

            public String getSid() {
                return sid;
            }
        }

        /**
         * Holds only resId, which can be written through setResId but has no getter in this class.
         */
        public static class PackageBean {

            private int resId;

            public void setResId(int resId) {
                this.resId = resId;
            }
        }
    }

    public static class AdBean {

        private String type;
        private String id;
        private String url;
        private String img;
        /**
         * resId is an int kept beside the string banner fields; it starts at 0 and is set only
         * through setResId.
         */
        private int resId;

        public String getType() {
            return type;
        }

        public String getId() {
            return id;
        }

        public String getUrl() {
            return url;
        }

        public String getImg() {
            return img;
        }

        public void setResId(int resId) {
            this.resId = resId;
        }
    }

    /**
     * Pairs an id with a name, both strings.
     */
    public static class SynchronizeBean {

        private String id;
        private String name;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }

    /**
     * Identifies entries by cid rather than id, and keeps plays as a string.
     */
    public static class Hs1Bean {

        private String cid;
        private String title;
        private String pic_url;
        private String plays;

        public String getCid() {
            return cid;
        }

        public String getTitle() {
            return title;
        }

        public String getPic_url() {
            return pic_url;
        }

        public String getPlays() {
            return plays;
        }
    }

    /**
     * Holds an image, a title and an id, all read-only strings.
     */
    public static class TopicCoursesBean {

        private String img;
        private String title;
        private String id;

        public String getImg() {
            return img;
        }

        public String getTitle() {
            return title;
        }

        public String getId() {
            return id;
        }
    }
}
