/*
 * Three public string fields with no accessors, read and written directly.
 */
package com.brareren.wiselearn.bean;

public class UserInfo {

    public String nick;
    public String avatar;
    public String cridits;
}
