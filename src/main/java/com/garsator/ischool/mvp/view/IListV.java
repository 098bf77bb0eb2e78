/*
 * Marker view interface that adds nothing to IMvpView.
 */
package com.garsator.ischool.mvp.view;

import com.obdevio.jbase.mvp.view.IMvpView;

public interface IListV extends IMvpView{

}
