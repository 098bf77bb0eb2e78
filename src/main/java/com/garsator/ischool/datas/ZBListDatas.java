/*
 * Declares an empty DataBean, so an instance carries no data.
 */
package com.garsator.ischool.datas;

public class ZBListDatas {

    public static class DataBean {
    }
}
