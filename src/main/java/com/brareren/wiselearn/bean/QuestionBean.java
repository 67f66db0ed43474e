/*
 * Carries one question: its text, an int id, the answer, a description, and a nested OptionsBean
 * holding four option Strings a to d. Every value is read-only here.
 */
package com.brareren.wiselearn.bean;

public class QuestionBean {

    private String answer;
    private int id;
    /**
     * This stays null until filled, so getOptions().getA() throws NullPointerException when no
     * options were supplied.
     */
    private OptionsBean options;
    private String question;
    private String description;

    public String getAnswer() {
        return answer;
    }

    public int getId() {
        return id;
    }

    public OptionsBean getOptions() {
        return options;
    }

    public String getQuestion() {
        return question;
    }

    public String getDescription() {
        return description;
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
