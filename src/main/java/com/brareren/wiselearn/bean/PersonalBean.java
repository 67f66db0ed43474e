/*
 * Holds profile fields, an unread int and a nested TaskBean with count and credits strings. Both
 * classes implement Serializable without declaring a serialVersionUID, so the JVM computes one
 * from the class shape. Adding or removing a field can then make previously serialized instances
 * fail to deserialize.
 */
package com.brareren.wiselearn.bean;

import java.io.Serializable;

public class PersonalBean implements Serializable {

    private String grade;
    private String uid;
    private String avatar;
    private String nick;
    private String class_id;
    private int unread;
    private TaskBean task;

    public String getGrade() {
        return grade;
    }

    public String getUid() {
        return uid;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getNick() {
        return nick;
    }

    public String getClass_id() {
        return class_id;
    }

    public int getUnread() {
        return unread;
    }

    public TaskBean getTask() {
        return task;
    }

    public static class TaskBean implements Serializable {

        private String count;
        private String credits;

        public String getCount() {
            return count;
        }

        public String getCredits() {
            return credits;
        }
    }
}
