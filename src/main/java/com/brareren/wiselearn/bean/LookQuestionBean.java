/*
 * Holds a list of questions and a separate int count. The count is stored as given and is not
 * derived from the list, so the two can disagree, and count reads 0 when unset.
 */
package com.brareren.wiselearn.bean;

import java.util.List;

public class LookQuestionBean {

    private List<QuestionsBean> questions;
    private int count;

    public List<QuestionsBean> getQuestions() {
        return questions;
    }

    public int getCount() {
        return count;
    }

    /**
     * One question with its text, four options, the submitted answer beside true_answer, rights
     * and wrongs counters, a float time, and cid and vid strings.
     */
    public static class QuestionsBean {

        private OptionsBean options;
        private String question;
        /**
         * answer and true_answer are both Strings, so callers comparing them should use equals
         * rather than == and allow for either being null.
         */
        private String answer;
        private String true_answer;
        private String title;
        private String description;
        /**
         * rights and wrongs are independent ints; a rate such as 3 of 3+1 = 75% needs a zero check
         * when both are 0.
         */
        private int rights;
        private int wrongs;
        private float time;
        private String cid;
        private String vid;

        public OptionsBean getOptions() {
            return options;
        }

        public String getQuestion() {
            return question;
        }

        public String getAnswer() {
            return answer;
        }

        public String getTrue_answer() {
            return true_answer;
        }

        public String getTitle() {
            return title;
        }

        public String getDescription() {
            return description;
        }

        public int getRights() {
            return rights;
        }

        public int getWrongs() {
            return wrongs;
        }

        public float getTime() {
            return time;
        }

        public String getCid() {
            return cid;
        }

        public String getVid() {
            return vid;
        }

        /**
         * Four option strings, each returned as stored; a missing option reads null.
         */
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
