/*
 * Carries one school's details through getters only: a title, a list of image paths, a synopsis,
 * an address, a website, and the gaokao and teacher texts. The fields are private and have no
 * setter or constructor, so values reach them only through reflection, as a JSON parser does.
 */
package com.garsator.ischool.mvp.model.bean.Zhibo;

import java.util.List;

public class School {

    private String title;
    private List<String> imglist;
    private String synopsis;
    private String address;
    private String website;
    private String gaokao;
    private String teacher;

    public String getTitle() {
        return title;
    }

    public List<String> getImglist() {
        return imglist;
    }

    public String getSynopsis() {
        return synopsis;
    }

    public String getAddress() {
        return address;
    }

    public String getWebsite() {
        return website;
    }

    public String getGaokao() {
        return gaokao;
    }

    public String getTeacher() {
        return teacher;
    }
}
