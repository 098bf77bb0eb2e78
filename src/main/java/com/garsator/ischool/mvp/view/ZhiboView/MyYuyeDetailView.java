/*
 * View contract that receives a MyYuyueDetail object, plus a callback that carries a boolean flag
 * and a message.
 */
package com.garsator.ischool.mvp.view.ZhiboView;

import com.obdevio.jbase.mvp.view.IMvpView;
import com.garsator.ischool.mvp.model.bean.Zhibo.MyYuyueDetail;

public interface MyYuyeDetailView<T> extends IMvpView{
    void setInfo(MyYuyueDetail info);

    void setStateCallBack(boolean b,String message);
}
