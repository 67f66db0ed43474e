/*
 * Wraps a single CSRF token string, read through one getter; it is null until set from outside.
 */
package com.brareren.wiselearn.bean;

public class CsrfTokenBean {

    private String csrf_token;

    public String getCsrf_token() {
        return csrf_token;
    }
}
