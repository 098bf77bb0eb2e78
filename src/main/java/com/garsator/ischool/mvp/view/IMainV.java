/*
 * Empty view interface over IMvpView; CalendarActivity implements it for MainPresenter.
 */
package com.garsator.ischool.mvp.view;

import com.obdevio.jbase.mvp.view.IMvpView;

public interface IMainV extends IMvpView{
}
