/*
 * Holds cart contents as a ContentsBean wrapping a list of ChaptersBean entries. Each entry is an
 * item with an id, a name, counts, two price Strings and an image. Reading an entry takes
 * getContents().getChapters().get(i), and either level can be null. All fields are read-only.
 */
package com.brareren.wiselearn.bean;

import java.util.List;

public class ShoppingCartBean {

    private ContentsBean contents;

    public ContentsBean getContents() {
        return contents;
    }

    public static class ContentsBean {

        private List<ChaptersBean> chapters;

        public List<ChaptersBean> getChapters() {
            return chapters;
        }

        public static class ChaptersBean {

            private String id;
            /**
             * is_package is the only int among the item fields, and it reads 0 when never filled.
             */
            private int is_package;
            private String name;
            private String count;
            private String videos;
            private String q_num;
            /**
             * price and yprice are both Strings, so comparing or summing them needs parsing first.
             */
            private String price;
            private String yprice;
            private String img;

            public String getId() {
                return id;
            }

            public int getIs_package() {
                return is_package;
            }

            public String getName() {
                return name;
            }

            public String getCount() {
                return count;
            }

            public String getVideos() {
                return videos;
            }

            public String getQ_num() {
                return q_num;
            }

            public String getPrice() {
                return price;
            }

            public String getYprice() {
                return yprice;
            }

            public String getImg() {
                return img;
            }
        }
    }
}
