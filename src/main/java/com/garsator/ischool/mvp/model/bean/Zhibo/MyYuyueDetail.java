/*
 * Flattens one booking into a single object: the date, time range and price, the status and
 * closestate, the teacher's name, title, synopsis, head and phone, the user's name, head, phone
 * and school, and the refund amount and reason. Only status has a setter, so a screen can update
 * the state in place after an action.
 */
package com.garsator.ischool.mvp.model.bean.Zhibo;

/**
 * One booking of a 1-to-1 lesson, seen by the student (teacher fields) or the teacher (user fields).
 */
public class MyYuyueDetail {

    private int id;
    /**
     * subscribeid is kept apart from id, as in MyYuyue.
     */
    private int subscribeid;
    private String type;
    private String startdate;
    private String startendtime;
    private double price;
    private int status;
    private int closestate;
    /**
     * teacherisentry is a string, so compare it with equals rather than treating it as a boolean.
     */
    private String teacherisentry;
    private String tname;
    private String chenghao;
    private String synopsis;
    private String teacherhead;
    private String teacherphone;
    private String username;
    private String userhead;
    private String userphone;
    private String userschoolname;
    private double refundmoney;
    /**
     * refundreason sits at the top level here, while MyYuyue keeps it only inside Detail.
     */
    private String refundreason;

    public int getId() {
        return id;
    }

    public int getSubscribeid() {
        return subscribeid;
    }

    public String getType() {
        return type;
    }

    public String getStartdate() {
        return startdate;
    }

    public String getStartendtime() {
        return startendtime;
    }

    public double getPrice() {
        return price;
    }

    public int getStatus() {
        return status;
    }

    /**
     * Changes only the stored status; closestate and the refund fields stay as they were.
     */
    public void setStatus(int status) {
        this.status = status;
    }

    public int getClosestate() {
        return closestate;
    }

    public String getTeacherisentry() {
        return teacherisentry;
    }

    public String getTname() {
        return tname;
    }

    public String getChenghao() {
        return chenghao;
    }

    public String getSynopsis() {
        return synopsis;
    }

    public String getTeacherhead() {
        return teacherhead;
    }

    public String getTeacherphone() {
        return teacherphone;
    }

    public String getUsername() {
        return username;
    }

    public String getUserhead() {
        return userhead;
    }

    public String getUserphone() {
        return userphone;
    }

    public String getUserschoolname() {
        return userschoolname;
    }

    public double getRefundmoney() {
        return refundmoney;
    }

    public String getRefundreason() {
        return refundreason;
    }
}
