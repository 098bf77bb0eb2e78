/*
 * Holds a count for one message type, both plain ints.
 */
package com.garsator.ischool.mvp.model.bean.Zhibo;

public class MessageCount {

    private int type;
    private int count;

    public int getType() {
        return type;
    }

    public int getCount() {
        return count;
    }
}
