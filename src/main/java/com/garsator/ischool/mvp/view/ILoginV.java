/*
 * View contract whose only addition to IMvpView is a no-argument login callback.
 */
package com.garsator.ischool.mvp.view;

import com.obdevio.jbase.mvp.view.IMvpView;

public interface ILoginV extends IMvpView{
    void login();
}
