/*
 * A plain data holder: each private field pairs with a getter that returns what the matching
 * setter last stored, and there is no other logic, validation or cross-field rule. Until set,
 * fields keep Java defaults (null for the strings, 0 for the ints, false for state), so an unset
 * int cannot be told apart from a real zero.
 */
package com.garsator.ischool.mvp.model.bean.Zhibo;

public class KongZhongKT {

    private String vipname;
    /**
     * An int, not a boolean like state, so callers test it against numbers and any int value is
     * accepted.
     */
    private int isbuy;
    private String gradeid;
    private String descrip;
    private int viphowtime;
    private int vipid;
    /**
     * Held as an int, so only whole-number prices fit, whereas PayModel keeps its money as a
     * double.
     */
    private int vipprice;
    private String title;
    private String vipunit;
    private String url;
    private int id;
    private int listorder;
    /**
     * The only boolean here. Its getter below is named isState, following the JavaBeans convention
     * for boolean properties.
     */
    private boolean state;
    private String viptitle;
    /**
     * classid and gradeid are Strings while schoolid and id are ints, so the id-like fields in
     * this class do not share one type.
     */
    private String classid;
    private int schoolid;

    public String getVipname() {
        return vipname;
    }

    public void setVipname(String vipname) {
        this.vipname = vipname;
    }

    public int getIsbuy() {
        return isbuy;
    }

    public void setIsbuy(int isbuy) {
        this.isbuy = isbuy;
    }

    public String getGradeid() {
        return gradeid;
    }

    public void setGradeid(String gradeid) {
        this.gradeid = gradeid;
    }

    public String getDescrip() {
        return descrip;
    }

    public void setDescrip(String descrip) {
        this.descrip = descrip;
    }

    public int getViphowtime() {
        return viphowtime;
    }

    public void setViphowtime(int viphowtime) {
        this.viphowtime = viphowtime;
    }

    public int getVipid() {
        return vipid;
    }

    public void setVipid(int vipid) {
        this.vipid = vipid;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getVipunit() {
        return vipunit;
    }

    public void setVipunit(String vipunit) {
        this.vipunit = vipunit;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getViptitle() {
        return viptitle;
    }

    public void setViptitle(String viptitle) {
        this.viptitle = viptitle;
    }

    public String getClassid() {
        return classid;
    }

    public void setClassid(String classid) {
        this.classid = classid;
    }

    public int getSchoolid() {
        return schoolid;
    }

    public void setSchoolid(int schoolid) {
        this.schoolid = schoolid;
    }

    public int getListorder() {
        return listorder;
    }

    public void setListorder(int listorder) {
        this.listorder = listorder;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public boolean isState() {
        return state;
    }

    public void setState(boolean state) {
        this.state = state;
    }

    public int getVipprice() {
        return vipprice;
    }

    public void setVipprice(int vipprice) {
        this.vipprice = vipprice;
    }
}
