/*
 * Holds the fields of an Alipay order: signature, partner, seller id, trade number, subject, body,
 * total fee and notify URL, all strings with getters only.
 */
package com.brareren.wiselearn.bean;

public class AliPayInfoBean {

    private String sign;
    private String partner;
    private String seller_id;
    private String out_trade_no;
    private String subject;
    private String body;
    /**
     * The fee stays a string, so reading it involves no floating-point rounding.
     */
    private String total_fee;
    private String notify_url;

    public String getSign() {
        return sign;
    }

    public String getPartner() {
        return partner;
    }

    public String getSeller_id() {
        return seller_id;
    }

    public String getOut_trade_no() {
        return out_trade_no;
    }

    public String getSubject() {
        return subject;
    }

    public String getBody() {
        return body;
    }

    public String getTotal_fee() {
        return total_fee;
    }

    public String getNotify_url() {
        return notify_url;
    }
}
