/*
 * Models a credit-gift listing: the user's credit total, an address count and a list of
 * ProductsBean items. All of them are exposed through getters only, so the fields keep Java
 * defaults unless filled from outside.
 */
package com.brareren.wiselearn.bean;

import java.util.List;

public class CreditsGiftBean {

    private int credits;
    private int address_counts;
    private List<ProductsBean> products;

    public int getCredits() {
        return credits;
    }

    public int getAddress_counts() {
        return address_counts;
    }

    public List<ProductsBean> getProducts() {
        return products;
    }

    public static class ProductsBean {

        private String pid;
        private String image_small;
        private String title;
        /**
         * price and sell_number are strings, so any numeric use needs parsing first.
         */
        private String price;
        private String sell_number;

        public String getPid() {
            return pid;
        }

        public String getImage_small() {
            return image_small;
        }

        public String getTitle() {
            return title;
        }

        public String getPrice() {
            return price;
        }

        public String getSell_number() {
            return sell_number;
        }
    }
}
