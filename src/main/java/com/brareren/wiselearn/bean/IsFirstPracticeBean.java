/*
 * Holds a single int status with a getter; it reads 0 until something assigns it.
 */
package com.brareren.wiselearn.bean;

public class IsFirstPracticeBean {

    private int status;

    public int getStatus() {
        return status;
    }
}
