/*
 * A plain data holder: each private field has a matching getter and setter with no extra logic,
 * and values stay at Java defaults (null or 0) until set.
 */
package com.garsator.ischool.mvp.model.bean.Zhibo;

public class Teacher {

    /**
     * An int counter, so it holds values up to Integer.MAX_VALUE and reads 0 when never set.
     */
    private int zancount;
    private String createtime;
    private String iscut;
    private String tname;
    private String chenghao;
    private String synopsis;
    private String subjectsid;
    private String head;
    private String isrecommend;
    /**
     * Stored as a String, so using it as a number requires parsing, and text that is not numeric
     * fails only at that parse step.
     */
    private String courseprice;
    /**
     * schoolid and subjectsid are Strings while id below is a long, and KongZhongKT stores its
     * schoolid as an int, so moving values between these beans needs explicit conversion.
     */
    private String schoolid;
    private String tellphone;
    /**
     * A long, wider than the int ids in the other beans here, so narrowing it to int overflows for
     * values above 2147483647.
     */
    private long id;

    public int getZancount() {
        return zancount;
    }

    public void setZancount(int zancount) {
        this.zancount = zancount;
    }

    public String getCreatetime() {
        return createtime;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    public String getIscut() {
        return iscut;
    }

    public void setIscut(String iscut) {
        this.iscut = iscut;
    }

    public String getTname() {
        return tname;
    }

    public void setTname(String tname) {
        this.tname = tname;
    }

    public String getChenghao() {
        return chenghao;
    }

    public void setChenghao(String chenghao) {
        this.chenghao = chenghao;
    }

    public String getSynopsis() {
        return synopsis;
    }

    public void setSynopsis(String synopsis) {
        this.synopsis = synopsis;
    }

    public String getSubjectsid() {
        return subjectsid;
    }

    public void setSubjectsid(String subjectsid) {
        this.subjectsid = subjectsid;
    }

    public String getHead() {
        return head;
    }

    public void setHead(String head) {
        this.head = head;
    }

    public String getIsrecommend() {
        return isrecommend;
    }

    public void setIsrecommend(String isrecommend) {
        this.isrecommend = isrecommend;
    }

    public String getCourseprice() {
        return courseprice;
    }

    public void setCourseprice(String courseprice) {
        this.courseprice = courseprice;
    }

    public String getSchoolid() {
        return schoolid;
    }

    public void setSchoolid(String schoolid) {
        this.schoolid = schoolid;
    }

    public String getTellphone() {
        return tellphone;
    }

    public void setTellphone(String tellphone) {
        this.tellphone = tellphone;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }
}
