/*
 * Describes one order. Its line items are split into chapters, packages and videos, alongside a
 * list of tickets and a summary OrderBean holding id, coins and amount. Most price, count and
 * validity values are Strings, while is_package is an int that reads 0 when unset. OrderCommonBean
 * merges the item fields of ChaptersBean and PackagesBean with the order's coins, amount and
 * orderid, and it is the only type here with setters, so callers can assemble one flat, editable
 * record per item.
 */
package com.brareren.wiselearn.bean;

import java.util.List;

public class OrderInfoBean {

    /**
     * chapters, packages and videos are separate lists of separate types; an item in one is not
     * mirrored in the others, and any list may be null when unset.
     */
    private List<ChaptersBean> chapters;
    /**
     * This field's type is the nested OrderInfoBean.OrderBean, not the top-level
     * com.brareren.wiselearn.bean.OrderBean, because inside this class the member class shadows
     * the same-named class of the package.
     */
    private OrderBean order;
    private List<PackagesBean> packages;
    private List<VideosBean> videos;
    private List<TicketsBean> tickets;

    public List<ChaptersBean> getChapters() {
        return chapters;
    }

    public OrderBean getOrder() {
        return order;
    }

    public List<PackagesBean> getPackages() {
        return packages;
    }

    public List<VideosBean> getVideos() {
        return videos;
    }

    public List<TicketsBean> getTickets() {
        return tickets;
    }

    /**
     * A single purchasable chapter. price, yprice, videos and q_num are Strings, so arithmetic
     * needs parsing first; for example, summing prices "9.90" and "19.90" gives 29.80 only after
     * both are converted.
     */
    public static class ChaptersBean {

        private String sid;
        private String mid;
        private String img;
        private String name;
        private int is_package;
        private String validity;
        private String price;
        private String yprice;
        private String videos;
        private String q_num;

        public String getSid() {
            return sid;
        }

        public String getMid() {
            return mid;
        }

        public String getImg() {
            return img;
        }

        public String getName() {
            return name;
        }

        public int getIs_package() {
            return is_package;
        }

        public String getValidity() {
            return validity;
        }

        public String getPrice() {
            return price;
        }

        public String getYprice() {
            return yprice;
        }

        public String getVideos() {
            return videos;
        }

        public String getQ_num() {
            return q_num;
        }
    }

    /**
     * Flat, mutable record combining ChaptersBean and PackagesBean fields with the order's coins,
     * amount and orderid. Every setter stores its argument as given, with no validation or
     * conversion.
     */
    public static class OrderCommonBean {

        private String coins;
        private String amount;
        private int is_package;
        private String sid;
        private String mid;
        private String validity;
        private String orderid;
        private String img;
        private String name;
        private String count;
        /**
         * A list of string lists whose inner length and meaning are not enforced here, so readers
         * must check each inner list's size before indexing into it.
         */
        private List<List<String>> chapters;
        private String price;
        private String yprice;
        private String videos;
        private String q_num;

        public String getCoins() {
            return coins;
        }

        public void setCoins(String coins) {
            this.coins = coins;
        }

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public int getIs_package() {
            return is_package;
        }

        public void setIs_package(int is_package) {
            this.is_package = is_package;
        }

        public String getSid() {
            return sid;
        }

        public void setSid(String sid) {
            this.sid = sid;
        }

        public String getMid() {
            return mid;
        }

        public void setMid(String mid) {
            this.mid = mid;
        }

        public String getValidity() {
            return validity;
        }

        public void setValidity(String validity) {
            this.validity = validity;
        }

        public String getOrderid() {
            return orderid;
        }

        public void setOrderid(String orderid) {
            this.orderid = orderid;
        }

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getCount() {
            return count;
        }

        public void setCount(String count) {
            this.count = count;
        }

        public List<List<String>> getChapters() {
            return chapters;
        }

        /**
         * Keeps the passed outer list itself, so later changes to that list are visible through
         * getChapters.
         */
        public void setChapters(List<List<String>> chapters) {
            this.chapters = chapters;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getYprice() {
            return yprice;
        }

        public void setYprice(String yprice) {
            this.yprice = yprice;
        }

        public String getVideos() {
            return videos;
        }

        public void setVideos(String videos) {
            this.videos = videos;
        }

        public String getQ_num() {
            return q_num;
        }

        public void setQ_num(String q_num) {
            this.q_num = q_num;
        }
    }

    /**
     * A package line item. Besides the shared item fields it has a count string and a nested
     * chapters list of string lists, and it is identified by id where ChaptersBean uses sid and
     * mid.
     */
    public static class PackagesBean {

        private String img;
        private String name;
        private int is_package;
        private String validity;
        private String price;
        private String yprice;
        private String videos;
        private String q_num;
        private String count;
        private List<List<String>> chapters;
        private String id;

        public String getImg() {
            return img;
        }

        public String getName() {
            return name;
        }

        public int getIs_package() {
            return is_package;
        }

        public String getValidity() {
            return validity;
        }

        public String getPrice() {
            return price;
        }

        public String getYprice() {
            return yprice;
        }

        public String getVideos() {
            return videos;
        }

        public String getQ_num() {
            return q_num;
        }

        public String getCount() {
            return count;
        }

        public List<List<String>> getChapters() {
            return chapters;
        }

        public String getId() {
            return id;
        }
    }

    /**
     * Entry of the tickets list with an int type that reads 0 when unset, a val string and a ut_id
     * string.
     */
    public static class TicketsBean {

        private int type;
        private String val;
        private String ut_id;

        public int getType() {
            return type;
        }

        public String getVal() {
            return val;
        }

        public String getUt_id() {
            return ut_id;
        }
    }

    /**
     * Video line item with fewer fields than ChaptersBean: it has no sid, mid, validity or videos
     * count.
     */
    public static class VideosBean {

        private String img;
        private String name;
        private int is_package;
        private String price;
        private String yprice;
        private String q_num;

        public String getImg() {
            return img;
        }

        public String getName() {
            return name;
        }

        public int getIs_package() {
            return is_package;
        }

        public String getPrice() {
            return price;
        }

        public String getYprice() {
            return yprice;
        }

        public String getQ_num() {
            return q_num;
        }
    }

    /**
     * coins and amount are Strings, so comparing them as numbers needs parsing first, since as
     * text "100" sorts before "99".
     */
    public static class OrderBean {

        private String id;
        private String coins;
        private String amount;

        public String getId() {
            return id;
        }

        public String getCoins() {
            return coins;
        }

        public String getAmount() {
            return amount;
        }
    }
}
