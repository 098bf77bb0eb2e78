/*
 * Holds one search result as read-only fields, which have no setters and are filled only through
 * reflection. Callers branch on getType to decide how to show the hit.
 */
package com.garsator.ischool.mvp.model.bean.Zhibo;

/**
 * One search hit; type 1 is a course video, 2 a teacher, 3 a live session.
 */
public class Search {

    private int id;
    private int type;
    private String title;
    private String cover;
    private String synopsis;
    /**
     * The start date is kept as raw text and is never parsed here.
     */
    private String startdate;
    private double price;

    public int getId() {
        return id;
    }

    public int getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public String getCover() {
        return cover;
    }

    public String getSynopsis() {
        return synopsis;
    }

    public String getStartdate() {
        return startdate;
    }

    public double getPrice() {
        return price;
    }
}
