/*
 * Read-only login result holding a token, a user id and several int counters and flags. No setter
 * exists, so every int reads 0 and every String reads null until something outside this class
 * assigns them.
 */
package com.brareren.wiselearn.bean;

public class LoginResponseBean {

    private String token;
    private int cridits;
    private String user_id;
    private int total_login_times;
    private int enter_school;
    private int school_level;
    private int is_virtual;

    public String getToken() {
        return token;
    }

    public int getCridits() {
        return cridits;
    }

    public String getUser_id() {
        return user_id;
    }

    public int getTotal_login_times() {
        return total_login_times;
    }

    public int getEnter_school() {
        return enter_school;
    }

    public int getSchool_level() {
        return school_level;
    }

    public int getIs_virtual() {
        return is_virtual;
    }
}
