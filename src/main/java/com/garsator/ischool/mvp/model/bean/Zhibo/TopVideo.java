/*
 * Holds one course video entry as read-only fields: id, title, teacher, cover and price. The price
 * is kept as text, unlike the double in Search.
 */
package com.garsator.ischool.mvp.model.bean.Zhibo;

public class TopVideo {

    private int id;
    private String title;
    private String teacher;
    private String price;
    private String cover;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getTeacher() {
        return teacher;
    }

    public String getPrice() {
        return price;
    }

    public String getCover() {
        return cover;
    }
}
