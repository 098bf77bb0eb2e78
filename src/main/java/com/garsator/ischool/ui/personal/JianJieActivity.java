/*
 * Shows a details screen whose title is set in init, with its layout inflated through data
 * binding; the MainPresenter it creates and the empty getDatas callback do no work here.
 */
package com.garsator.ischool.ui.personal;

import android.databinding.DataBindingUtil;

import com.obdevio.jbase.baseactivity.BaseDetailsActivity;
import com.garsator.ischool.R;
import com.garsator.ischool.databinding.ActivityJianjieBinding;
import com.garsator.ischool.mvp.presenter.MainPresenter;
import com.garsator.ischool.mvp.view.IMainV;

public class JianJieActivity extends BaseDetailsActivity<MainPresenter> implements IMainV {
    private ActivityJianjieBinding mBinding;

    @Override
    public void getDatas(String text, String tag) {

    }

    @Override
    public MainPresenter newPresenter() {
        return new MainPresenter(this);
    }

    @Override
    public void init() {
        tv_title.setText("个人简介");
    }

    @Override
    public void setContentView() {
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_jianjie);
    }
}
