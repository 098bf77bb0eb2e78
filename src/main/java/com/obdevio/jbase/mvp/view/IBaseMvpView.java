package com.obdevio.jbase.mvp.view;

/**
 * The callbacks every view gets from its presenter: a request that failed, or an answer the
 * server refused.
 */
public interface IBaseMvpView {
    void showNetworkError(int code, String msg, String type);

    void showServerError(int code, String msg);
}
