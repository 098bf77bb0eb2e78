package com.garsator.ischool.mvp.model.bean.Zhibo;

import java.util.List;

/**
 * A teacher's bookable start hours and the length of one booking in minutes.
 */
public class TeacherTime {

    private List<Integer> times;
    private int subscribetime;

    public List<Integer> getTimes() {
        return times;
    }

    public int getSubscribetime() {
        return subscribetime;
    }
}
