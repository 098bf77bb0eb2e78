/*
 * Holds one int version; getVersion returns 0 when it was never set.
 */
package com.garsator.ischool.mvp.model.bean.Zhibo;

public class AppVersion {

    private int version;

    public int getVersion() {
        return version;
    }
}
