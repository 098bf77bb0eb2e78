/*
 * Holds one user's profile as plain fields: int codes for activation and referee state, and
 * strings for ids, names, contact data and related titles. Most String getters replace a null
 * field with a default and store it back, so reading a field also changes the object: the ids
 * schoolid, teacherid, cid, id, gid and tid default to "-1", and the others default to "". The
 * Renzheng accessors read and write the same two int fields as the activate accessors. toString
 * reads the fields directly, so its output depends on which getters have already run.
 */
package com.garsator.ischool.datas;

public class UserInfo {

    /**
     * The int fields start at 0 until a setter runs, so an unset status cannot be told apart from
     * a status of 0.
     */
    private int activaterefereestatus;
    private int refereestatus;
    /**
     * The getters for createtime, sourcecode, refereecode, registrationid and synopsis apply no
     * default, so they can return null.
     */
    private String createtime;
    private String sourcecode;
    private int activatetype;
    private int activatestatus;
    private String refereecode;
    private String registrationid;
    private String synopsis;
    private String id;
    private String mobile;
    private String issend;
    private String schoolid;
    private String nickname;
    private String ctitle;
    private String idcard;
    private String teacherid;
    private String gtitle;
    private String type;
    private String cid;
    private String title;
    private String email;
    private String gid;
    private String tname;
    private String gender;
    private String tid;
    private String head;
    private String studentid;
    private String classesid;

    public int getActivaterefereestatus() {
        return activaterefereestatus;
    }

    public void setActivaterefereestatus(int activaterefereestatus) {
        this.activaterefereestatus = activaterefereestatus;
    }

    public int getRefereestatus() {
        return refereestatus;
    }

    public void setRefereestatus(int refereestatus) {
        this.refereestatus = refereestatus;
    }

    public String getCreatetime() {
        return createtime;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    public String getSourcecode() {
        return sourcecode;
    }

    public void setSourcecode(String sourcecode) {
        this.sourcecode = sourcecode;
    }

    public String getRefereecode() {
        return refereecode;
    }

    public void setRefereecode(String refereecode) {
        this.refereecode = refereecode;
    }

    public String getRegistrationid() {
        return registrationid;
    }

    public void setRegistrationid(String registrationid) {
        this.registrationid = registrationid;
    }

    public String getSynopsis() {
        return synopsis;
    }

    public void setSynopsis(String synopsis) {
        this.synopsis = synopsis;
    }

    public int getActivatestatus() {
        return activatestatus;
    }

    public void setActivatestatus(int activatestatus) {
        this.activatestatus = activatestatus;
    }

    public int getActivatetype() {
        return activatetype;
    }

    public void setActivatetype(int activatetype) {
        this.activatetype = activatetype;
    }


    /**
     * Alias of getActivatetype: both methods read the same field, so a value set through either
     * pair shows up in both.
     */
    public int getRenzhengType() {
        return activatetype;
    }

    public void setRenzhengType(int type) {
        this.activatetype = type;
    }

    /**
     * Alias of getActivatestatus, backed by the same field.
     */
    public int getRenzhengStatus() {
        return activatestatus;
    }

    public void setRenzhengStatus(int status) {
        this.activatestatus = status;
    }

    public String getClassesid() {
        // Writing the default back means that after the first call the field is "" rather than
        // null, so toString then prints '' for it instead of null.
        if (classesid == null) classesid = "";
        return classesid;
    }

    public void setClassesid(String classesid) {
        this.classesid = classesid;
    }

    public String getIssend() {
        if (issend == null) issend = "";
        return issend;
    }

    public void setIssend(String issend) {
        this.issend = issend;
    }

    public String getSchoolid() {
        // The ids use "-1" rather than "", so callers that send or compare ids get a fixed
        // non-empty value when none was set.
        if (schoolid == null) schoolid = "-1";
        return schoolid;
    }

    public void setSchoolid(String schoolid) {
        this.schoolid = schoolid;
    }

    public String getNickname() {
        if (nickname == null) nickname = "";
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getCtitle() {
        if (ctitle == null) ctitle = "";
        return ctitle;
    }

    public void setCtitle(String ctitle) {
        this.ctitle = ctitle;
    }

    public String getIdcard() {
        if (idcard == null) idcard = "";
        return idcard;
    }

    public void setIdcard(String idcard) {
        this.idcard = idcard;
    }

    public String getTeacherid() {
        // Same "-1" default as schoolid; an explicit setTeacherid(null) is turned into "-1" again
        // on the next read.
        if (teacherid == null) teacherid = "-1";
        return teacherid;
    }

    public void setTeacherid(String teacherid) {
        this.teacherid = teacherid;
    }

    public String getGtitle() {
        if (gtitle == null) gtitle = "";
        return gtitle;
    }

    public void setGtitle(String gtitle) {
        this.gtitle = gtitle;
    }

    public String getType() {
        if (type == null) type = "";
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getCid() {
        if (cid == null) cid = "-1";
        return cid;
    }

    public void setCid(String cid) {
        this.cid = cid;
    }

    public String getId() {
        // Example: a fresh UserInfo returns "-1" here, and from then on toString shows id='-1'.
        if (id == null) id = "-1";
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        if (title == null) title = "";
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getEmail() {
        if (email == null) email = "";
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getGid() {
        if (gid == null) gid = "-1";
        return gid;
    }

    public void setGid(String gid) {
        this.gid = gid;
    }

    public String getTname() {
        if (tname == null) tname = "";
        return tname;
    }

    public void setTname(String tname) {
        this.tname = tname;
    }

    public String getGender() {
        if (gender == null) gender = "";
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getTid() {
        if (tid == null) tid = "-1";
        return tid;
    }

    public void setTid(String tid) {
        this.tid = tid;
    }

    public String getHead() {
        if (head == null) head = "";
        return head;
    }

    public void setHead(String head) {
        this.head = head;
    }

    public String getStudentid() {
        // Unlike the other id fields, studentid defaults to "" rather than "-1".
        if (studentid == null) studentid = "";
        return studentid;
    }

    public void setStudentid(String studentid) {
        this.studentid = studentid;
    }

    public String getMobile() {
        if (mobile == null) mobile = "";
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    @Override
    public String toString() {
        // Fields are read directly, without the getter defaults, so a field whose getter was never
        // called prints as null; activaterefereestatus, refereestatus, createtime, sourcecode,
        // refereecode and registrationid are not included.
        return "UserInfo{" +
                "issend='" + issend + '\'' +
                ", schoolid='" + schoolid + '\'' +
                ", nickname='" + nickname + '\'' +
                ", ctitle='" + ctitle + '\'' +
                ", idcard='" + idcard + '\'' +
                ", teacherid='" + teacherid + '\'' +
                ", gtitle='" + gtitle + '\'' +
                ", type='" + type + '\'' +
                ", cid='" + cid + '\'' +
                ", id='" + id + '\'' +
                ", title='" + title + '\'' +
                ", synopsis='" + synopsis + '\'' +
                ", email='" + email + '\'' +
                ", gid='" + gid + '\'' +
                ", tname='" + tname + '\'' +
                ", gender='" + gender + '\'' +
                ", tid='" + tid + '\'' +
                ", head='" + head + '\'' +
                ", studentid='" + studentid + '\'' +
                ", mobile='" + mobile + '\'' +
                ", classesid='" + classesid + '\'' +
                ", activatestatus=" + activatestatus +
                ", activatetype=" + activatetype +
                '}';
    }
}
