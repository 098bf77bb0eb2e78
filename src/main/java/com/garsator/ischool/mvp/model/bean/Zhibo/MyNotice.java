/*
 * Holds one notice with its id, title, content, creation time, read flag, type and second type.
 */
package com.garsator.ischool.mvp.model.bean.Zhibo;

public class MyNotice {

    private int id;
    private String title;
    private String content;
    private String createtime;
    /**
     * isread and type are strings while secondtype is an int, so compare the first two with equals
     * and the last with ==.
     */
    private String isread;
    private String type;
    private int secondtype;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getCreatetime() {
        return createtime;
    }

    public String getIsread() {
        return isread;
    }

    public String getType() {
        return type;
    }

    public int getSecondtype() {
        return secondtype;
    }
}
