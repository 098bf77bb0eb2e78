/*
 * View contract that receives one UserInfo object through setInfo.
 */
package com.garsator.ischool.mvp.view;

import com.obdevio.jbase.mvp.view.IMvpView;
import com.garsator.ischool.datas.UserInfo;

public interface IInfoSettingV extends IMvpView {

    void setInfo(UserInfo info);

}
