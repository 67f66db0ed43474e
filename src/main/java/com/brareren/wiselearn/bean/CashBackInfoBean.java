/*
 * Holds a cash-back money amount and an Alipay account, both as strings.
 */
package com.brareren.wiselearn.bean;

public class CashBackInfoBean {
    private String money;
    private String alipay_account;

    public String getMoney() {
        return money;
    }

    public String getAlipay_account() {
        return alipay_account;
    }
}
