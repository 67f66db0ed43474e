/*
 * Describes one storage location by name and path, with total and available sizes held as long, so
 * byte counts beyond the int range still fit.
 */
package com.brareren.wiselearn.bean;

public class StorageBean {

    private String storageName;
    private long totalSize;
    private long avaSize;
    private String storagePath;

    public String getStorageName() {
        return storageName;
    }

    public long getTotalSize() {
        return totalSize;
    }

    public long getAvaSize() {
        return avaSize;
    }

    public String getStoragePath() {
        return storagePath;
    }
}
