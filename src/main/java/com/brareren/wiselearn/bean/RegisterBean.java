/*
 * Holds a single read-only token String, null until filled.
 */
package com.brareren.wiselearn.bean;

public class RegisterBean {

    private String token;

    public String getToken() {
        return token;
    }
}
