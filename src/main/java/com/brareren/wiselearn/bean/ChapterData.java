/*
 * Holds four lists read from one JSON reply: modules, courses, packages and versions, where each
 * version nests its own grades. Modules, versions and grades use int ids with a name, while
 * packages and courses carry display and price fields, mostly as strings. A list whose key is
 * missing stays null, not empty.
 */
package com.brareren.wiselearn.bean;

import java.util.List;

public class ChapterData {

    private List<ModulesBean> modules;
    private List<CourseBean> course;
    /**
     * The field name packages is the JSON key, while its elements are PagckageBean objects.
     */
    private List<PagckageBean> packages;
    private List<VersionsBean> versions;

    public List<ModulesBean> getModules() {
        return modules;
    }

    public List<CourseBean> getCourse() {
        return course;
    }

    public List<PagckageBean> getPackages() {
        return packages;
    }

    public List<VersionsBean> getVersions() {
        return versions;
    }

    public static class ModulesBean {

        private int id;
        private String name;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }

    public static class VersionsBean {

        private int id;
        private String name;
        /**
         * Grades are nested per version, so finding a grade means first choosing its version.
         */
        private List<GradesBean> grades;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public List<GradesBean> getGrades() {
            return grades;
        }

        public static class GradesBean {

            private int id;
            private String name;

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }
        }
    }

    public static class PagckageBean {

        private String title;
        private String img;
        /**
         * The counts course_num, video_num and question_num arrive as strings, not ints.
         */
        private String course_num;
        private String video_num;
        private String question_num;
        private String expiry_date;
        /**
         * price and yprice are both strings, so comparing them needs a parse, since string order
         * puts "9" after "10".
         */
        private String price;
        private String yprice;
        private String buyer_num;
        private String id;

        public String getTitle() {
            return title;
        }

        public String getImg() {
            return img;
        }

        public String getCourse_num() {
            return course_num;
        }

        public String getVideo_num() {
            return video_num;
        }

        public String getQuestion_num() {
            return question_num;
        }

        public String getExpiry_date() {
            return expiry_date;
        }

        public String getPrice() {
            return price;
        }

        public String getYprice() {
            return yprice;
        }

        public String getBuyer_num() {
            return buyer_num;
        }

        public String getId() {
            return id;
        }
    }

    public static class CourseBean {

        /**
         * Unlike the int ids of modules, versions and grades, the ids here (mid and cid) are
         * strings.
         */
        private String mid;
        private String pic_url;
        private String videos;
        private String total_videos;
        private String title;
        private String description;
        private String q_num;
        private String buyers;
        private String price;
        private String yprice;
        /**
         * have_buy and in_cart are ints, so an absent key reads 0.
         */
        private int have_buy;
        private int in_cart;
        private String cid;

        public String getMid() {
            return mid;
        }

        public String getPic_url() {
            return pic_url;
        }

        public String getVideos() {
            return videos;
        }

        public String getTotal_videos() {
            return total_videos;
        }

        public String getTitle() {
            return title;
        }

        public String getDescription() {
            return description;
        }

        public String getQ_num() {
            return q_num;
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

        public int getHave_buy() {
            return have_buy;
        }

        public int getIn_cart() {
            return in_cart;
        }

        /**
         * This is the only setter in the file, which makes in_cart the single field code can
         * change after parsing, for example from 0 to 1.
         */
        public void setIn_cart(int in_cart) {
            this.in_cart = in_cart;
        }

        public String getCid() {
            return cid;
        }
    }
}
