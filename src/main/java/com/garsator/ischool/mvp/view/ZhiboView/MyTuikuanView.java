/*
 * Generic view contract that receives one MyYuyue object through setInfo.
 */
package com.garsator.ischool.mvp.view.ZhiboView;

import com.obdevio.jbase.mvp.view.IMvpView;
import com.garsator.ischool.mvp.model.bean.Zhibo.MyYuyue;

public interface MyTuikuanView<T> extends IMvpView {
    void setInfo(MyYuyue info);
}
