/*
 * Pairs a picture string with a path string for one banner entry.
 */
package com.garsator.ischool.mvp.model.bean.Zhibo;

public class Banner {

    private String picture;
    private String path;

    public String getPicture() {
        return picture;
    }

    public String getPath() {
        return path;
    }
}
