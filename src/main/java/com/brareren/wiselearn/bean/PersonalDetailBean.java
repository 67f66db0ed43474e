/*
 * Holds one user's profile fields and exposes each through a read-only getter. The class has no
 * constructor and no setters, so every value must be placed into the private fields from outside
 * this class. Any field left unset reads back as null for the String fields and 0 for the int
 * fields.
 */
package com.brareren.wiselearn.bean;

public class PersonalDetailBean {

    private String avatar;
    private String nick;
    private String realname;
    private String sex;
    private String birthday;
    private String grade;
    private String classes;
    private String province;
    private String city;
    private String area;
    /**
     * area_id is kept as a String while school_id below is an int, so comparing the two kinds of
     * id needs a conversion.
     */
    private String area_id;
    private String school;
    private int school_id;
    private String email;
    private String phone;
    private String subjects;
    /**
     * qq, weibo and weixin are ints rather than Strings, so an absent value reads as 0, not null,
     * and callers cannot tell it apart from a real zero.
     */
    private int qq;
    private int weibo;
    private int weixin;

    public String getAvatar() {
        return avatar;
    }

    public String getNick() {
        return nick;
    }

    public String getRealname() {
        return realname;
    }

    public String getSex() {
        return sex;
    }

    public String getBirthday() {
        return birthday;
    }

    public String getGrade() {
        return grade;
    }

    public String getClasses() {
        return classes;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getArea() {
        return area;
    }

    public String getArea_id() {
        return area_id;
    }

    public String getSchool() {
        return school;
    }

    public int getSchool_id() {
        return school_id;
    }

    public String getEmail() {
        return email;
    }

    public String getPhone() {
        return phone;
    }

    public String getSubjects() {
        return subjects;
    }

    public int getQq() {
        return qq;
    }

    public int getWeibo() {
        return weibo;
    }

    public int getWeixin() {
        return weixin;
    }
}
