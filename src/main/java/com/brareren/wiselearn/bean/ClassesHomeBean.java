/*
 * Holds a class home payload: a VipBean, an unread-message count and a list of HomeworksBean
 * entries. Each nested type has getters only. No member assigns a field, so every value stays at
 * its Java default (null, 0 or false) unless something outside the class fills it, for example
 * reflection-based deserialization.
 */
package com.brareren.wiselearn.bean;

import java.util.List;

public class ClassesHomeBean {

    private VipBean vip;
    private int not_read_messages;
    /**
     * May be null as well as empty, so callers check it before iterating.
     */
    private List<HomeworksBean> homeworks;

    public VipBean getVip() {
        return vip;
    }

    public int getNot_read_messages() {
        return not_read_messages;
    }

    public List<HomeworksBean> getHomeworks() {
        return homeworks;
    }

    public static class HomeworksBean {

        private int subject_id;
        private String name;
        private String subject;
        private String teacher_name;
        /**
         * Start and end times are raw strings, so any comparison or formatting needs parsing by
         * the caller first.
         */
        private String starttime;
        private String endtime;
        private int completed;
        private int expire;
        private String id;
        private String avatar;
        private int type;

        public int getSubject_id() {
            return subject_id;
        }

        public String getName() {
            return name;
        }

        public String getSubject() {
            return subject;
        }

        public String getTeacher_name() {
            return teacher_name;
        }

        public String getStarttime() {
            return starttime;
        }

        public String getEndtime() {
            return endtime;
        }

        public int getCompleted() {
            return completed;
        }

        public int getExpire() {
            return expire;
        }

        public String getId() {
            return id;
        }

        public String getAvatar() {
            return avatar;
        }

        public int getType() {
            return type;
        }
    }

    public static class VipBean {

        /**
         * The getter is named isIs_vip because the field already starts with is_ and bean naming
         * adds another prefix.
         */
        private boolean is_vip;
        private int days;
        private String datetime;

        public boolean isIs_vip() {
            return is_vip;
        }

        public int getDays() {
            return days;
        }

        public String getDatetime() {
            return datetime;
        }
    }
}
