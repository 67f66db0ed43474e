/*
 * Holds one url string returned by a read-only getter.
 */
package com.brareren.wiselearn.bean;

public class ImageUploadData {
    private String url;

    public String getUrl() {
        return url;
    }
}
