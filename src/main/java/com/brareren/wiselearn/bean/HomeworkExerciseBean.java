/*
 * Models a homework exercise set: a video title and a list of QuestionsBean. Each question has
 * question text, an OptionsBean of four option strings, a description, difficulty, id, cid, a
 * stored answer and a UserAnswerBean. UserAnswerBean is fully mutable, so code can record whether
 * a question was tested and what was chosen without rebuilding the list. QuestionsBean.answer can
 * only be written through setAnswer here.
 */
package com.brareren.wiselearn.bean;

import java.util.List;

public class HomeworkExerciseBean {

    private List<QuestionsBean> questions;
    private String video_title;

    public List<QuestionsBean> getQuestions() {
        return questions;
    }

    public String getVideo_title() {
        return video_title;
    }

    public static class QuestionsBean {

        /**
         * user_answer is separate from answer below. It has its own tested flag and answer, while
         * answer is a plain string on the question.
         */
        private UserAnswerBean user_answer;
        private String question;
        private OptionsBean options;
        private String description;
        private String hard;
        private int id;
        private String cid;
        private String answer;

        public UserAnswerBean getUser_answer() {
            return user_answer;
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

        public String getHard() {
            return hard;
        }

        public int getId() {
            return id;
        }

        public String getCid() {
            return cid;
        }

        /**
         * Overwrites only the question-level answer string and leaves user_answer unchanged.
         */
        public void setAnswer(String answer) {
            this.answer = answer;
        }

        public static class UserAnswerBean {

            /**
             * tested starts false and changes only through setTested.
             */
            private boolean tested;
            private String answer;

            public boolean isTested() {
                return tested;
            }

            public void setTested(boolean tested) {
                this.tested = tested;
            }

            public String getAnswer() {
                return answer;
            }

            public void setAnswer(String answer) {
                this.answer = answer;
            }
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
