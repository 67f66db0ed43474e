/*
 * Wraps a single list of keyword strings, null until filled from outside.
 */
package com.brareren.wiselearn.bean;

import java.util.List;

public class HotSearchBean {

    private List<String> keywords;

    public List<String> getKeywords() {
        return keywords;
    }
}
