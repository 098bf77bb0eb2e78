/*
 * Collects a session's schedule, price, state codes, teacher data and money amounts, and nests the
 * user's booking as a Detail. Every field is read-only except status, which has a setter so a
 * screen can change the state in place. Some data appears at both levels: id, status,
 * teacherisentry and refundmoney exist on the session and again on Detail.
 */
package com.garsator.ischool.mvp.model.bean.Zhibo;

/**
 * A group or small-group live session as booked or held; detail is the user's own booking of it.
 */
public class MyYuyue {

    private int id;
    /**
     * subscribeid is separate from id; MyYuyueDetail carries the same pair.
     */
    private int subscribeid;
    private String type;
    private String title;
    private String description;
    private String synopsis;
    private String startdate;
    private String enddate;
    /**
     * startendtime is one string beside the separate startdate and enddate, and it is not split
     * into parts here.
     */
    private String startendtime;
    private String zbcover;
    /**
     * price, refundmoney and breakmoney are doubles, so they carry binary rounding; format before
     * showing.
     */
    private double price;
    /**
     * status and closestate are independent ints, so changing one through setStatus leaves the
     * other as it was.
     */
    private int status;
    private int closestate;
    /**
     * detailcount is read as sent and is not computed from detail, which holds a single booking
     * rather than a list.
     */
    private int detailcount;
    private int teacheruserid;
    private String teacherisentry;
    private String teacherhead;
    private String tname;
    private String chenghao;
    private String head;
    private double refundmoney;
    private double breakmoney;
    private Detail detail;

    public int getId() {
        return id;
    }

    public int getSubscribeid() {
        return subscribeid;
    }

    public String getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getSynopsis() {
        return synopsis;
    }

    public String getStartdate() {
        return startdate;
    }

    public String getEnddate() {
        return enddate;
    }

    public String getStartendtime() {
        return startendtime;
    }

    public String getZbcover() {
        return zbcover;
    }

    public double getPrice() {
        return price;
    }

    public int getStatus() {
        return status;
    }

    /**
     * Changes this object only; the nested Detail keeps its own status.
     */
    public void setStatus(int status) {
        this.status = status;
    }

    public int getClosestate() {
        return closestate;
    }

    public int getDetailcount() {
        return detailcount;
    }

    public int getTeacheruserid() {
        return teacheruserid;
    }

    public String getTeacherisentry() {
        return teacherisentry;
    }

    public String getTeacherhead() {
        return teacherhead;
    }

    public String getTname() {
        return tname;
    }

    public String getChenghao() {
        return chenghao;
    }

    public String getHead() {
        return head;
    }

    public double getRefundmoney() {
        return refundmoney;
    }

    public double getBreakmoney() {
        return breakmoney;
    }

    public Detail getDetail() {
        return detail;
    }

    /**
     * The user's booking: its id and status, the refund amount and reason, and the teacher's entry
     * flag and phone. getDetail returns null when this was never set, so check before reading.
     */
    public static class Detail {

        private int id;
        private int status;
        private String teacherisentry;
        private String teacherphone;
        private double refundmoney;
        private String refundreason;

        public int getId() {
            return id;
        }

        public int getStatus() {
            return status;
        }

        public String getTeacherisentry() {
            return teacherisentry;
        }

        public String getTeacherphone() {
            return teacherphone;
        }

        public double getRefundmoney() {
            return refundmoney;
        }

        public String getRefundreason() {
            return refundreason;
        }
    }
}
