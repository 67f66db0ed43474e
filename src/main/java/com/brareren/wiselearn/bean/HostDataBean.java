/*
 * Wraps a list of FreesBean entries, each with read-only string fields pl_id, id, title, img and
 * duration.
 */
package com.brareren.wiselearn.bean;

import java.util.List;

public class HostDataBean {

    private List<FreesBean> frees;

    public List<FreesBean> getFrees() {
        return frees;
    }

    public static class FreesBean {

        private String pl_id;
        private String id;
        private String title;
        private String img;
        /**
         * duration is text, so any time arithmetic needs parsing first.
         */
        private String duration;

        public String getPl_id() {
            return pl_id;
        }

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getImg() {
            return img;
        }

        public String getDuration() {
            return duration;
        }
    }
}
