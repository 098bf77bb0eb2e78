/*
 * Names a video category by id and name so that a picker can list it. The picker shows
 * getPickerViewText, which returns the name.
 */
package com.garsator.ischool.mvp.model.bean.Zhibo;

import com.bigkoo.pickerview.model.IPickerViewData;

public class VideoType implements IPickerViewData {

    private long id;
    private String ptname;

    public VideoType(long id, String ptname) {
        this.id = id;
        this.ptname = ptname;
    }

    public long getId() {
        return id;
    }

    public String getPtname() {
        return ptname;
    }

    @Override
    public String getPickerViewText() {
        return ptname;
    }
}
