/*
 * Holds one record of teacher, video type, schedule and price details as plain mutable fields,
 * each read and written only through its own getter and setter. No method validates, converts or
 * derives anything. A setter stores exactly what it receives, null included, and the matching
 * getter returns that same value. Nothing ties related fields together, so a caller that changes
 * one identifier or date must update its partners itself.
 */
package com.garsator.ischool.mvp.model.bean.Zhibo;

public class TeacherMore {

    /**
     * id, roomid, teacherid, teacheruserid, videotypeid and videotypeparentid are six independent
     * int fields. The class never checks that they match one another. Each reads 0 until set, so
     * an unset id cannot be told apart from a stored 0.
     */
    private int id;
    private int roomid;
    private int videotypeid;
    /**
     * Every date and time field (startdate, enddate, createtime, updatetime, teacherentrytime,
     * startendtime) is raw text with no format parsed or enforced. Comparing two of them compares
     * characters, not times.
     */
    private String startdate;
    private String enddate;
    /**
     * videotypeparent and videotype are text fields kept apart from videotypeparentid and
     * videotypeid. Setting an id leaves the matching text as it was, and the reverse also holds.
     */
    private String videotypeparent;
    private String videotype;
    private String teacherhead;
    private String tname;
    private int teacheruserid;
    private int videotypeparentid;
    private String zbcover;
    private String createtime;
    private String updatetime;
    /**
     * status, isdel, isdeploy and canbuy are String flags, while isrecommend and teacherisentry
     * are int flags. Checks on the first group compare text with equals, and checks on the second
     * compare numbers. The class defines no allowed values for any of them.
     */
    private String status;
    private int studententrycount;
    private int isrecommend;
    /**
     * count and studententrycount are separate counters. Neither is computed from the other or
     * from any list.
     */
    private int count;
    /**
     * price is a binary double, so decimal amounts are stored approximately. For example, 0.1 plus
     * 0.2 gives 0.30000000000000004, so exact equality checks on summed prices can fail.
     */
    private double price;
    private String teacherentrytime;
    private int teacherisentry;
    private String isdel;
    private String isdeploy;
    private String description;
    private String chenghao;
    private int teacherid;
    private String title;
    private String type;
    /**
     * startendtime is its own text field. Setting startdate or enddate does not rebuild it, and
     * setting it does not split it into them.
     */
    private String startendtime;
    private String canbuy;
    public String getCanbuy() {
        return canbuy;
    }

    public void setCanbuy(String canbuy) {
        this.canbuy = canbuy;
    }

    public String getZbcover() {
        return zbcover;
    }

    public void setZbcover(String zbcover) {
        this.zbcover = zbcover;
    }

    public int getTeacherid() {
        return teacherid;
    }

    public void setTeacherid(int teacherid) {
        this.teacherid = teacherid;
    }

    public String getStartendtime() {
        return startendtime;
    }

    public void setStartendtime(String startendtime) {
        this.startendtime = startendtime;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getStartdate() {
        return startdate;
    }

    public void setStartdate(String startdate) {
        this.startdate = startdate;
    }

    public int getVideotypeparentid() {
        return videotypeparentid;
    }

    public void setVideotypeparentid(int videotypeparentid) {
        this.videotypeparentid = videotypeparentid;
    }

    public int getTeacheruserid() {
        return teacheruserid;
    }

    public void setTeacheruserid(int teacheruserid) {
        this.teacheruserid = teacheruserid;
    }

    public int getStudententrycount() {
        return studententrycount;
    }

    public void setStudententrycount(int studententrycount) {
        this.studententrycount = studententrycount;
    }

    public int getIsrecommend() {
        return isrecommend;
    }

    public void setIsrecommend(int isrecommend) {
        this.isrecommend = isrecommend;
    }

    public double getPrice() {
        return price;
    }

    /**
     * Negative values, NaN and infinity are stored unchanged, because no range is enforced.
     */
    public void setPrice(double price) {
        this.price = price;
    }


    public int getTeacherisentry() {
        return teacherisentry;
    }

    public void setTeacherisentry(int teacherisentry) {
        this.teacherisentry = teacherisentry;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getIsdel() {
        return isdel;
    }

    public void setIsdel(String isdel) {
        this.isdel = isdel;
    }

    public String getIsdeploy() {
        return isdeploy;
    }

    public void setIsdeploy(String isdeploy) {
        this.isdeploy = isdeploy;
    }

    public String getCreatetime() {
        return createtime;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public String getTname() {
        return tname;
    }

    public void setTname(String tname) {
        this.tname = tname;
    }

    public String getTeacherentrytime() {
        return teacherentrytime;
    }

    public void setTeacherentrytime(String teacherentrytime) {
        this.teacherentrytime = teacherentrytime;
    }

    public String getChenghao() {
        return chenghao;
    }

    public void setChenghao(String chenghao) {
        this.chenghao = chenghao;
    }

    public int getRoomid() {
        return roomid;
    }

    public void setRoomid(int roomid) {
        this.roomid = roomid;
    }

    public int getVideotypeid() {
        return videotypeid;
    }

    public void setVideotypeid(int videotypeid) {
        this.videotypeid = videotypeid;
    }

    public String getEnddate() {
        return enddate;
    }

    public void setEnddate(String enddate) {
        this.enddate = enddate;
    }

    public String getVideotypeparent() {
        return videotypeparent;
    }

    public void setVideotypeparent(String videotypeparent) {
        this.videotypeparent = videotypeparent;
    }

    public String getVideotype() {
        return videotype;
    }

    public void setVideotype(String videotype) {
        this.videotype = videotype;
    }

    public String getTeacherhead() {
        return teacherhead;
    }

    public void setTeacherhead(String teacherhead) {
        this.teacherhead = teacherhead;
    }

    public String getUpdatetime() {
        return updatetime;
    }

    public void setUpdatetime(String updatetime) {
        this.updatetime = updatetime;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
