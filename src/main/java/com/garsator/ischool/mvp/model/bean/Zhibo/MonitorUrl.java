/*
 * Holds two url strings, url1 and url2, with no setters.
 */
package com.garsator.ischool.mvp.model.bean.Zhibo;

public class MonitorUrl {

    private String url1;
    private String url2;

    public String getUrl1() {
        return url1;
    }

    public String getUrl2() {
        return url2;
    }
}
