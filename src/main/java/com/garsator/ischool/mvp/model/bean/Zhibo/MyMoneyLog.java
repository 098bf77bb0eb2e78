/*
 * Records one money entry: a description, an updatetime string and an amount.
 */
package com.garsator.ischool.mvp.model.bean.Zhibo;

public class MyMoneyLog {

    private String description;
    private String updatetime;
    /**
     * money is a double, so sums can show rounding, as in 0.1 + 0.2 = 0.30000000000000004.
     */
    private double money;

    public String getDescription() {
        return description;
    }

    public String getUpdatetime() {
        return updatetime;
    }

    public double getMoney() {
        return money;
    }
}
