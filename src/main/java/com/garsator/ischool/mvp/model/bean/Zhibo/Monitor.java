/*
 * Pairs a title with a url, both set once through the constructor and never changed.
 */
package com.garsator.ischool.mvp.model.bean.Zhibo;

public class Monitor {

    private String title;
    private String url;

    public Monitor(String title, String url) {
        this.title = title;
        this.url = url;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }
}
