/*
 * Holds money and activatemoney as doubles plus a status string.
 */
package com.garsator.ischool.mvp.model.bean.Zhibo;

public class MyTixian {

    private double money;
    private double activatemoney;
    private String status;

    public double getMoney() {
        return money;
    }

    public double getActivatemoney() {
        return activatemoney;
    }

    public String getStatus() {
        return status;
    }
}
