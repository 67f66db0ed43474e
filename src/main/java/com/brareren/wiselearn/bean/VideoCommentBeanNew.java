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

    public static class DataBean {
    }

    public static class PageBean {

        private int total;

        public int getTotal() {
            return total;
        }
    }
}
