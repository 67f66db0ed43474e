/*
 * Holds a teacher's id, nick, subject and avatar in public fields. id and nick have getter and
 * setter pairs, while subject and avatar have setters only and are read directly.
 */
package com.brareren.wiselearn.bean;

public class Teacher {

    public String id;
    public String nick;
    public String subject;
    public String avatar;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getNick() {
        return nick;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }
}
