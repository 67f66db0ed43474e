/*
 * Holds a message with its id, status and dateline. status and checked have setters, so they are
 * the only fields that can change through this class.
 */
package com.brareren.wiselearn.bean;

public class SuperRemindBean {

    private String status;
    /**
     * checked reads false until it is set.
     */
    private boolean checked;
    private String id;
    private String message;
    private String dateline;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public boolean getChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public String getId() {
        return id;
    }

    public String getMessage() {
        return message;
    }

    public String getDateline() {
        return dateline;
    }
}
