/*
 * Carries the room details that RoomPresenter and OneByMoreListPresenter parse from a response's
 * data field with Gson and pass to the view's toPlay. The fields are plain storage filled by Gson
 * matching JSON keys to field names. Renaming a field stops its key from being read, and a missing
 * key leaves that field null or 0.
 */
package com.garsator.ischool.mvp.model.bean.Zhibo;

public class ZhiboRoom {

    /**
     * key and number are independent of id and roomid, and nothing links these identifiers.
     */
    private int key;
    private String number;

    public int getKey() {
        return key;
    }

    public void setKey(int key) {
        this.key = key;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    /**
     * Teacher and student each have their own token and join URL fields, plus a separate
     * studentclienttoken. None is derived from another, so each one must come from the response.
     */
    private String invaliddate;
    private String teachertoken;
    private String teacherjoinurl;
    private String tname;
    private int id;
    private String startdate;
    /**
     * roomid is a String here, while TeacherMore keeps roomid as an int. Moving a value between
     * the two needs an explicit conversion, which fails on non-numeric text.
     */
    private String roomid;
    private String studentjoinurl;
    private String studenttoken;
    private String studentclienttoken;

    public String getInvaliddate() {
        return invaliddate;
    }

    public void setInvaliddate(String invaliddate) {
        this.invaliddate = invaliddate;
    }

    public String getTeachertoken() {
        return teachertoken;
    }

    public void setTeachertoken(String teachertoken) {
        this.teachertoken = teachertoken;
    }

    public String getTeacherjoinurl() {
        return teacherjoinurl;
    }

    public void setTeacherjoinurl(String teacherjoinurl) {
        this.teacherjoinurl = teacherjoinurl;
    }

    public String getTname() {
        return tname;
    }

    public void setTname(String tname) {
        this.tname = tname;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getStartdate() {
        return startdate;
    }

    public void setStartdate(String startdate) {
        this.startdate = startdate;
    }

    public String getRoomid() {
        return roomid;
    }

    public void setRoomid(String roomid) {
        this.roomid = roomid;
    }

    public String getStudentjoinurl() {
        return studentjoinurl;
    }

    public void setStudentjoinurl(String studentjoinurl) {
        this.studentjoinurl = studentjoinurl;
    }

    public String getStudenttoken() {
        return studenttoken;
    }

    public void setStudenttoken(String studenttoken) {
        this.studenttoken = studenttoken;
    }

    public String getStudentclienttoken() {
        return studentclienttoken;
    }

    public void setStudentclienttoken(String studentclienttoken) {
        this.studentclienttoken = studentclienttoken;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    /**
     * username is declared after its accessors. Java allows a field anywhere in the class body,
     * and Gson fills it like the fields above.
     */
    private String username;
}
