/*
 * Holds one exercise as public mutable fields with no methods, so any code can read or write them
 * directly. tested and isParsed start false, and the ints start at 0.
 */
package com.brareren.wiselearn.bean;

public class Exercise {

    public boolean tested;
    public int istrue;
    public int status;
    public int id;
    public int credits;
    public String hard;
    public String right_answer;
    public String answer;
    public String timelen;
    public String question;
    public String choice_a;
    public String choice_b;
    public String choice_c;
    public String choice_d;
    public String description;
    public boolean isParsed;
}
