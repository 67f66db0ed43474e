/*
 * Describes one gift redemption record through six read-only string fields. quantity and credits
 * are strings, so arithmetic on them needs parsing first.
 */
package com.brareren.wiselearn.bean;

public class GiftHistoryBean {
    private String id;
    private String title;
    private String image_small;
    private String quantity;
    private String credits;
    private String create_time;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getImage_small() {
        return image_small;
    }

    public String getQuantity() {
        return quantity;
    }

    public String getCredits() {
        return credits;
    }

    public String getCreate_time() {
        return create_time;
    }
}
