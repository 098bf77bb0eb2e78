/*
 * Extends the base view with a success report and a flagged data callback.
 */
package com.obdevio.jbase.mvp.view;

public interface IMvpView extends IBaseMvpView {
    void showSucceed(boolean isSucceed, String msg);

    void getDatas(String string, String flag);
}
