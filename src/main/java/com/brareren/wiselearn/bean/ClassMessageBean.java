/*
 * Holds a list of class messages and an int count; the count is read from its own key, not taken
 * from the list's size, so the two can differ.
 */
package com.brareren.wiselearn.bean;

import java.util.List;

public class ClassMessageBean {

    private List<MessagesEntity> messages;
    private int count;

    public List<MessagesEntity> getMessages() {
        return messages;
    }

    public int getCount() {
        return count;
    }

    public static class MessagesEntity {

        /**
         * Every message field is a string, including the ids, type, status and both times, so
         * nothing here is parsed into a number or a date.
         */
        private String id;
        private String type;
        private String student_id;
        private String teacher_id;
        private String content;
        private String create_time;
        private String status;
        private String update_time;

        public String getId() {
            return id;
        }

        public String getType() {
            return type;
        }

        public String getStudent_id() {
            return student_id;
        }

        public String getTeacher_id() {
            return teacher_id;
        }

        public String getContent() {
            return content;
        }

        public String getCreate_time() {
            return create_time;
        }

        public String getStatus() {
            return status;
        }

        public String getUpdate_time() {
            return update_time;
        }
    }
}
