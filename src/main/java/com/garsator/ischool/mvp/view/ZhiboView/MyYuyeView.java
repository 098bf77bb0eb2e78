/*
 * Generic view interface that declares nothing beyond IMvpView.
 */
package com.garsator.ischool.mvp.view.ZhiboView;

import com.obdevio.jbase.mvp.view.IMvpView;

public interface MyYuyeView<T> extends IMvpView{
}
