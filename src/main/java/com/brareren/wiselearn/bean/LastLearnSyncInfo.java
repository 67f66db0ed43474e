/*
 * The outer class has no members of its own and only scopes the static nested DataBean, which
 * holds all the fields.
 */
package com.brareren.wiselearn.bean;

public class LastLearnSyncInfo {

    public static class DataBean {

        private String version_id;
        private String grade_id;
        private String name;
        private int complete_videos;
        /**
         * complete_videos and videos are independent ints, so a share such as 3 of 12 (25%) needs
         * a guard for videos being 0.
         */
        private int videos;

        public String getVersion_id() {
            return version_id;
        }

        public String getGrade_id() {
            return grade_id;
        }

        public String getName() {
            return name;
        }

        public int getComplete_videos() {
            return complete_videos;
        }

        public int getVideos() {
            return videos;
        }
    }
}
