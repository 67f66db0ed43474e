/*
 * Holds a set of practice questions under a qs_id, each question with an int id, its text and an
 * options object of four strings.
 */
package com.brareren.wiselearn.bean;

import java.util.List;

public class AIPracticesBean {

    private int qs_id;
    private List<QuestionsBean> questions;

    public int getQs_id() {
        return qs_id;
    }

    public List<QuestionsBean> getQuestions() {
        return questions;
    }

    public static class QuestionsBean {

        private int id;
        private String question;
        /**
         * Options is an object with the fixed keys a to d, not a list, so a question carries at
         * most four choices, and an absent key reads null.
         */
        private OptionsBean options;

        public int getId() {
            return id;
        }

        public String getQuestion() {
            return question;
        }

        public OptionsBean getOptions() {
            return options;
        }

        public static class OptionsBean {

            private String a;
            private String b;
            private String c;
            private String d;

            public String getA() {
                return a;
            }

            public String getB() {
                return b;
            }

            public String getC() {
                return c;
            }

            public String getD() {
                return d;
            }
        }
    }
}
