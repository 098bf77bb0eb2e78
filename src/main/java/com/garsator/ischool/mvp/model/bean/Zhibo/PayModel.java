/*
 * A plain data holder for one payment record: every field has a getter and setter with nothing
 * between them, and no field is checked or linked to another. Besides string and number fields, it
 * carries wxpaybody, a PayReq from the WeChat Open SDK, so this class needs that SDK on the
 * classpath. The getter returns the stored object itself.
 */
package com.garsator.ischool.mvp.model.bean.Zhibo;

import com.tencent.mm.opensdk.modelpay.PayReq;

public class PayModel {

    /**
     * Typed Object, like thirdorder, so it accepts any value and a reader must check the runtime
     * type before casting. updatetime, by contrast, is a String.
     */
    private Object createtime;
    private String bussnesstype;
    private String payway;
    private String alipaybody;
    private Object thirdorder;
    private int userid;
    /**
     * A double, so binary rounding applies: 0.1 + 0.2 gives 0.30000000000000004, and sums or
     * equality checks on amounts need explicit rounding.
     */
    private double money;
    private String bussnessid;
    private String productname;
    private int id;
    private String paynumber;
    private String updatetime;
    private String paywaysecond;
    /**
     * Kept as a String here, while Renzheng stores its status as an int.
     */
    private String status;
    /**
     * Package-private rather than private, so other classes in this package can read or replace it
     * without going through the accessors.
     */
    PayReq wxpaybody;

    public PayReq getWxpaybody() {
        return wxpaybody;
    }

    public void setWxpaybody(PayReq wxpaybody) {
        this.wxpaybody = wxpaybody;
    }

    public Object getCreatetime() {
        return createtime;
    }

    public void setCreatetime(Object createtime) {
        this.createtime = createtime;
    }

    public String getBussnesstype() {
        return bussnesstype;
    }

    public void setBussnesstype(String bussnesstype) {
        this.bussnesstype = bussnesstype;
    }

    public String getPayway() {
        return payway;
    }

    public void setPayway(String payway) {
        this.payway = payway;
    }

    public String getAlipaybody() {
        return alipaybody;
    }

    public void setAlipaybody(String alipaybody) {
        this.alipaybody = alipaybody;
    }

    public Object getThirdorder() {
        return thirdorder;
    }

    public void setThirdorder(Object thirdorder) {
        this.thirdorder = thirdorder;
    }

    public int getUserid() {
        return userid;
    }

    public void setUserid(int userid) {
        this.userid = userid;
    }

    public double getMoney() {
        return money;
    }

    public void setMoney(double money) {
        this.money = money;
    }

    public String getBussnessid() {
        return bussnessid;
    }

    public void setBussnessid(String bussnessid) {
        this.bussnessid = bussnessid;
    }

    public String getProductname() {
        return productname;
    }

    public void setProductname(String productname) {
        this.productname = productname;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getPaynumber() {
        return paynumber;
    }

    public void setPaynumber(String paynumber) {
        this.paynumber = paynumber;
    }

    public String getUpdatetime() {
        return updatetime;
    }

    public void setUpdatetime(String updatetime) {
        this.updatetime = updatetime;
    }

    public String getPaywaysecond() {
        return paywaysecond;
    }

    public void setPaywaysecond(String paywaysecond) {
        this.paywaysecond = paywaysecond;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
