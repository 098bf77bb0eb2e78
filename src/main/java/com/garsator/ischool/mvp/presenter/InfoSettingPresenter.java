/*
 * On an info response, parses a BaseBean of UserInfo and calls setInfo only when the bean reports
 * success and its data is non-null. Otherwise the view gets no call.
 */
package com.garsator.ischool.mvp.presenter;

import com.obdevio.jbase.mvp.presenter.BasePresenter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.garsator.ischool.datas.UserInfo;
import com.garsator.ischool.mvp.model.BaseBean;
import com.garsator.ischool.mvp.view.IInfoSettingV;

public class InfoSettingPresenter extends BasePresenter<IInfoSettingV> {
    public InfoSettingPresenter(IInfoSettingV mvpView) {
        super(mvpView);
    }

    @Override
    public void serverResponse(String data, String type) {
        switch (type) {
            case "info":
                // The anonymous TypeToken subclass keeps the generic argument at runtime, so Gson
                // builds data as a UserInfo rather than a generic map.
                BaseBean<UserInfo> baseBean = new Gson()
                        .fromJson(data, new TypeToken<BaseBean<UserInfo>>() {
                        }.getType());
                if (baseBean.isSuccess() && baseBean.getData()!=null) {
                    getView().setInfo(baseBean.getData());
                }
                break;
        }
    }
}
