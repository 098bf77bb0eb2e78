/*
 * Identifies a video by its int vid, with title, teacher and cover strings.
 */
package com.garsator.ischool.mvp.model.bean.Zhibo;

public class MyVideo {

    /**
     * The key is vid, not id as in MKDatas.DataBean.
     */
    private int vid;
    private String title;
    private String teacher;
    private String cover;

    public int getVid() {
        return vid;
    }

    public String getTitle() {
        return title;
    }

    public String getTeacher() {
        return teacher;
    }

    public String getCover() {
        return cover;
    }
}
