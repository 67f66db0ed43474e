/*
 * Wraps a single PageBean holding an image string and a linkurl string, both read-only; page
 * itself may be null.
 */
package com.brareren.wiselearn.bean;

public class GuideAdsBean {

    private PageBean page;

    public PageBean getPage() {
        return page;
    }

    public static class PageBean {

        private String img;
        private String linkurl;

        public String getImg() {
            return img;
        }

        public String getLinkurl() {
            return linkurl;
        }
    }
}
