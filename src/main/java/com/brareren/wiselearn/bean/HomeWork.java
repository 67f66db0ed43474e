/*
 * Holds one homework entry as public mutable fields with no methods. Times are kept as strings,
 * and completed, expire and type as ints.
 */
package com.brareren.wiselearn.bean;

public class HomeWork {

    public String endtime;
    public String name;
    public String teacher_name;
    public String avatar;
    public int completed;
    public int expire;
    public String id;
    public String starttime;
    public int type;
    public String wholeendtime;
    public String homework_id;
}
