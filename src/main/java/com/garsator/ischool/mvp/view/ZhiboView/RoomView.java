/*
 * View contract for three results: a MyYuyue object through setInfo, a ZhiboRoom handed to toPlay,
 * and a whole BaseBean wrapping a PayModel, so the view can read its status and message itself.
 */
package com.garsator.ischool.mvp.view.ZhiboView;

import com.obdevio.jbase.mvp.view.IMvpView;
import com.garsator.ischool.mvp.model.BaseBean;
import com.garsator.ischool.mvp.model.bean.Zhibo.MyYuyue;
import com.garsator.ischool.mvp.model.bean.Zhibo.PayModel;
import com.garsator.ischool.mvp.model.bean.Zhibo.ZhiboRoom;

public interface RoomView extends IMvpView{
    void setInfo(MyYuyue info);

    void toPlay(ZhiboRoom data);

    void paySuccess(BaseBean<PayModel> info);
}
