/*
 * Builds a page fragment around a presenter made in onCreate. onCreateView inflates the subclass's
 * layout, looks up the title bar views, and gives the root to initDatas before returning it.
 * Answers are ignored by default, and every message the presenter sends is toasted.
 */
package com.obdevio.jbase.basefragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garsator.ischool.R;
import com.obdevio.jbase.mvp.presenter.BasePresenter;
import com.obdevio.jbase.mvp.view.IMvpView;

/**
 * A page fragment: inflates its layout, finds the title bar views (when the layout has them) and
 * hands the root to initDatas.
 */
public abstract class BaseDetailsFragment<P extends BasePresenter> extends LazyFragment implements IMvpView {
    protected P mPresenter;
    protected TextView tv_title, tv_title2;
    protected View btn_left;

    public abstract P newPresenter();

    public abstract int inflateCreateView();

    public abstract void initDatas(View view);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Made before onCreateView, so initDatas can already send requests through it.
        mPresenter = newPresenter();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(inflateCreateView(), container, false);
        // findViewById returns null when the layout lacks an id, so these fields may be null.
        tv_title = view.findViewById(R.id.tv_title);
        tv_title2 = view.findViewById(R.id.tv_title2);
        btn_left = view.findViewById(R.id.btn_left);
        // Runs before the view is returned, so the subclass's views are already found and filled
        // when the fragment shows.
        initDatas(view);
        return view;
    }

    @Override
    public void getDatas(String string, String flag) {
    }

    @Override
    public void showSucceed(boolean isSucceed, String msg) {
        // toast skips null or empty messages.
        toast(msg);
    }

    @Override
    public void showNetworkError(int code, String msg, String type) {
        toast(msg);
    }

    @Override
    public void showServerError(int code, String msg) {
        toast(msg);
    }
}
