/*
 * Holds a name and a list of classes, each with its own name and a string class_id; a missing
 * classes key leaves the list null.
 */
package com.brareren.wiselearn.bean;

import java.util.List;

public class ClassInfoNewBean {

    private List<ClassesBean> classes;
    private String name;

    public List<ClassesBean> getClasses() {
        return classes;
    }

    public String getName() {
        return name;
    }

    public static class ClassesBean {

        private String name;
        private String class_id;

        public String getName() {
            return name;
        }

        public String getClass_id() {
            return class_id;
        }
    }
}
