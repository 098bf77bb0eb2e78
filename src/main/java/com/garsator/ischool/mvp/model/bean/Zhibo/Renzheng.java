/*
 * A plain data holder: each private field has a getter returning what its setter last stored, with
 * no validation and no link between related fields. Numeric fields default to 0 and strings to
 * null until set, so a status or id of 0 may simply mean the field was never filled.
 */
package com.garsator.ischool.mvp.model.bean.Zhibo;

public class Renzheng {

    /**
     * paymoney and money are both doubles held independently. Nothing here derives one from the
     * other or keeps them in step, and double arithmetic needs rounding for exact amounts.
     */
    private double paymoney;
    /**
     * sfzfmz and sfzzmz differ by a single letter but are unrelated fields, so a swapped setter
     * call still compiles and stores the value in the other one.
     */
    private String sfzfmz;
    private String desc;
    private String auditmsg;
    private String activatedate;
    private int id;
    /**
     * tszg, tszgsq and tszgsqsm share a prefix yet are three independent strings; setting one
     * leaves the others untouched.
     */
    private String tszg;
    private String paywaysm;
    private String name;
    private double money;
    private String ryzs;
    private String synopsis;
    /**
     * The type is stored both as this String and as videotypeid below, and the parent likewise as
     * videotypeparent and videotypeparentid. Each pair is set separately, so the two halves can
     * disagree.
     */
    private String videotype;
    private String head;
    private String tszgsqsm;
    private String ryzssq;
    private String xlzs;
    private String videotypeparent;
    private int videotypeparentid;
    /**
     * A String, not a boolean, so any text is accepted and callers compare its value themselves;
     * Teacher has a field with the same name and type.
     */
    private String isrecommend;
    /**
     * An int here, unlike PayModel's String status, so numeric codes are compared directly.
     */
    private int status;
    private String chenghao;
    private String idcard;
    private String jszgzz;
    private String sfzzmz;
    private int videotypeid;
    private String tszgsq;

    public double getPaymoney() {
        return paymoney;
    }

    public void setPaymoney(double paymoney) {
        this.paymoney = paymoney;
    }

    public String getSfzfmz() {
        return sfzfmz;
    }

    public void setSfzfmz(String sfzfmz) {
        this.sfzfmz = sfzfmz;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getAuditmsg() {
        return auditmsg;
    }

    public void setAuditmsg(String auditmsg) {
        this.auditmsg = auditmsg;
    }

    public String getActivatedate() {
        return activatedate;
    }

    public void setActivatedate(String activatedate) {
        this.activatedate = activatedate;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTszg() {
        return tszg;
    }

    public void setTszg(String tszg) {
        this.tszg = tszg;
    }

    public String getPaywaysm() {
        return paywaysm;
    }

    public void setPaywaysm(String paywaysm) {
        this.paywaysm = paywaysm;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public double getMoney() {
        return money;
    }

    public void setMoney(double money) {
        this.money = money;
    }

    public String getRyzs() {
        return ryzs;
    }

    public void setRyzs(String ryzs) {
        this.ryzs = ryzs;
    }

    public String getSynopsis() {
        return synopsis;
    }

    public void setSynopsis(String synopsis) {
        this.synopsis = synopsis;
    }

    public String getVideotype() {
        return videotype;
    }

    public void setVideotype(String videotype) {
        this.videotype = videotype;
    }

    public String getHead() {
        return head;
    }

    public void setHead(String head) {
        this.head = head;
    }

    public String getTszgsqsm() {
        return tszgsqsm;
    }

    public void setTszgsqsm(String tszgsqsm) {
        this.tszgsqsm = tszgsqsm;
    }

    public String getRyzssq() {
        return ryzssq;
    }

    public void setRyzssq(String ryzssq) {
        this.ryzssq = ryzssq;
    }

    public String getXlzs() {
        return xlzs;
    }

    public void setXlzs(String xlzs) {
        this.xlzs = xlzs;
    }

    public String getVideotypeparent() {
        return videotypeparent;
    }

    public void setVideotypeparent(String videotypeparent) {
        this.videotypeparent = videotypeparent;
    }

    public int getVideotypeparentid() {
        return videotypeparentid;
    }

    public void setVideotypeparentid(int videotypeparentid) {
        this.videotypeparentid = videotypeparentid;
    }

    public String getIsrecommend() {
        return isrecommend;
    }

    public void setIsrecommend(String isrecommend) {
        this.isrecommend = isrecommend;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getChenghao() {
        return chenghao;
    }

    public void setChenghao(String chenghao) {
        this.chenghao = chenghao;
    }

    public String getIdcard() {
        return idcard;
    }

    public void setIdcard(String idcard) {
        this.idcard = idcard;
    }

    public String getJszgzz() {
        return jszgzz;
    }

    public void setJszgzz(String jszgzz) {
        this.jszgzz = jszgzz;
    }

    public String getSfzzmz() {
        return sfzzmz;
    }

    public void setSfzzmz(String sfzzmz) {
        this.sfzzmz = sfzzmz;
    }

    public int getVideotypeid() {
        return videotypeid;
    }

    public void setVideotypeid(int videotypeid) {
        this.videotypeid = videotypeid;
    }

    public String getTszgsq() {
        return tszgsq;
    }

    public void setTszgsq(String tszgsq) {
        this.tszgsq = tszgsq;
    }
}
