/*
 * Mutable pair made of a login token and a csrf value. TokenStore keeps one instance and changes
 * it through the setters, and either field is null when nothing has been stored. toString prints
 * both values.
 */
package com.brareren.wiselearn.net;

public class RefreshTokenData {

    public String token;

    public String csrf_code_value;

    public RefreshTokenData(String token, String csrf_code_value) {
        this.token = token;
        this.csrf_code_value = csrf_code_value;
    }

    public String getCsrf_code_value() {
        return csrf_code_value;
    }

    public String getToken() {
        return token;
    }

    public void setCsrf_code_value(String csrf_code_value) {
        this.csrf_code_value = csrf_code_value;
    }

    public void setToken(String token) {
        this.token = token;
    }

    @Override
    public String toString() {
        return "RefreshTokenData{" +
                "token='" + token + '\'' +
                ", csrf_code_value='" + csrf_code_value + '\'' +
                '}';
    }
}
