/*
 * Holds the seven payment parameters appid, partnerid, prepayid, packagevalue, noncestr, timestamp
 * and sign, all as strings with getters only. timestamp stays text and sign is stored as given;
 * nothing here converts or checks them.
 */
package com.brareren.wiselearn.bean;

public class WxPayInfoBean {

    private String appid;
    private String partnerid;
    private String prepayid;
    private String packagevalue;
    private String noncestr;
    private String timestamp;
    private String sign;

    public String getAppid() {
        return appid;
    }

    public String getPartnerid() {
        return partnerid;
    }

    public String getPrepayid() {
        return prepayid;
    }

    public String getPackagevalue() {
        return packagevalue;
    }

    public String getNoncestr() {
        return noncestr;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public String getSign() {
        return sign;
    }
}
