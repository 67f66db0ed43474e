/*
 * Holds one public title string, read and written directly.
 */
package com.brareren.wiselearn.bean;

public class CJKTVideo {

    public String title;
}
