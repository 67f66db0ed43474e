/*
 * Holds selectable conditions: a VersionsBean and a grade map from string keys to string values.
 */
package com.brareren.wiselearn.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Map;

public class CustomizedConditionBean {

    private VersionsBean versions;
    private Map<String, String> grade;

    public VersionsBean getVersions() {
        return versions;
    }

    public Map<String, String> getGrade() {
        return grade;
    }

    public static class VersionsBean {

        /**
         * Gson maps the JSON key "0" onto this field, since a bare digit is not a legal Java
         * identifier.
         */
        @SerializedName("0")
        private List<String> _$0;

        public List<String> get_$0() {
            return _$0;
        }
    }
}
