package com.brareren.wiselearn.bean;

public class ShoppingCartBean {

    public static class ContentsBean {

        public static class ChaptersBean {

            private int is_package;
            private String name;
            private String count;
            private String videos;
            private String q_num;
            private String price;
            private String yprice;
            private String img;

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
