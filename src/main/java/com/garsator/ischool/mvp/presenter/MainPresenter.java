/*
 * Receives server responses but ignores every one, so the view gets no callback for any type.
 */
package com.garsator.ischool.mvp.presenter;

import com.obdevio.jbase.mvp.presenter.BasePresenter;
import com.garsator.ischool.mvp.view.IMainV;

public class MainPresenter extends BasePresenter<IMainV> {
    public MainPresenter(IMainV mvpView) {
        super(mvpView);
    }

    @Override
    public void serverResponse(String data, String type) {

    }
}
