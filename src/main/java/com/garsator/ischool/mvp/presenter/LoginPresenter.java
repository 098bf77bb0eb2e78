/*
 * Handles the login response. On success, the UserInfo is passed to UserHelper.reSetUserInfo and
 * then the view's login is called. On failure, the server message is shown through showSucceed
 * with false.
 */
package com.garsator.ischool.mvp.presenter;

import com.obdevio.jbase.mvp.presenter.BasePresenter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.garsator.ischool.datas.UserInfo;
import com.garsator.ischool.mvp.model.BaseBean;
import com.garsator.ischool.mvp.view.ILoginV;
import com.garsator.ischool.utils.UserHelper;

public class LoginPresenter extends BasePresenter<ILoginV> {
    public LoginPresenter(ILoginV mvpView) {
        super(mvpView);
    }

    @Override
    public void serverResponse(String data, String type) {
        switch (type) {
            case "login":
                BaseBean<UserInfo> baseBean = new Gson()
                        .fromJson(data, new TypeToken<BaseBean<UserInfo>>() {
                        }.getType());
                // The user data is handed to UserHelper before login() runs, so anything the view
                // does on login comes after that call.
                if (baseBean.isSuccess()) {
                    UserHelper.reSetUserInfo(baseBean.getData());
                    getView().login();
                } else {
                    getView().showSucceed(baseBean.isSuccess(),baseBean.getMsg());
                }
                break;
        }
    }
}
