/*
 * Holds a titled list of questions, each with difficulty, text, four options, a description and
 * the answer. Unlike LookQuestionBean.QuestionsBean, these entries carry no submitted answer,
 * counters or ids. Their OptionsBean is a separate type with the same four fields.
 */
package com.brareren.wiselearn.bean;

import java.util.List;

public class OnlineExcerciseData {

    private List<QuestionsBean> questions;
    private String title;

    public List<QuestionsBean> getQuestions() {
        return questions;
    }

    public String getTitle() {
        return title;
    }

    public static class QuestionsBean {

        /**
         * hard is a String, not a number, so ordering questions by it needs parsing first.
         */
        private String hard;
        private String question;
        private OptionsBean options;
        private String description;
        /**
         * answer is a single String, and matching it against an option is left to callers.
         */
        private String answer;

        public String getHard() {
            return hard;
        }

        public String getQuestion() {
            return question;
        }

        public OptionsBean getOptions() {
            return options;
        }

        public String getDescription() {
            return description;
        }

        public String getAnswer() {
            return answer;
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
