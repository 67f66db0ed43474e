/*
 * Carries the cridits, token, user_id and total_login_times fields of LoginResponseBean, without
 * that class's school and virtual flags.
 */
package com.brareren.wiselearn.bean;

public class LoginResponseData {

    private int cridits;
    private String token;
    private String user_id;
    private int total_login_times;

    public int getCridits() {
        return cridits;
    }

    public String getToken() {
        return token;
    }

    public String getUser_id() {
        return user_id;
    }

    public int getTotal_login_times() {
        return total_login_times;
    }
}
