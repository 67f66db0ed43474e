/*
 * Holds a subject's display data: a background resource id, a label, a float value and an id. The
 * constructor sets all four at once.
 */
package com.brareren.wiselearn.bean;

public class SubjectIndexData {

    private int subjectBgResId;
    private String subjectStr;
    private float subjectValue;
    private int id;

    public SubjectIndexData(int subjectBgResId, String subjectStr, float subjectValue, int id) {
        this.subjectBgResId = subjectBgResId;
        this.subjectStr = subjectStr;
        this.subjectValue = subjectValue;
        this.id = id;
    }

    public int getSubjectBgResId() {
        return subjectBgResId;
    }

    public String getSubjectStr() {
        return subjectStr;
    }

    public float getSubjectValue() {
        return subjectValue;
    }

    /**
     * subjectValue is the only field with a setter, so it alone can change after construction.
     */
    public void setSubjectValue(float subjectValue) {
        this.subjectValue = subjectValue;
    }

    public int getId() {
        return id;
    }
}
