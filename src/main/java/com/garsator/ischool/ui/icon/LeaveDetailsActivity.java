/*
 * Leave detail screen that only inflates its data-bound layout and shows a fixed title; no request
 * data reaches the layout.
 */
package com.garsator.ischool.ui.icon;

import android.databinding.DataBindingUtil;

import com.obdevio.jbase.baseactivity.BaseDetailsActivity;
import com.garsator.ischool.R;
import com.garsator.ischool.databinding.ActivityLeaveDetailsBinding;
import com.garsator.ischool.mvp.presenter.MainPresenter;
import com.garsator.ischool.mvp.view.IMainV;

public class LeaveDetailsActivity extends BaseDetailsActivity<MainPresenter> implements IMainV {

    private ActivityLeaveDetailsBinding mBinding;

    /**
     * Presenter results arrive here and are ignored, so nothing returned from the network is ever
     * shown on this screen.
     */
    @Override
    public void getDatas(String json, String type) {

    }

    @Override
    public MainPresenter newPresenter() {
        return new MainPresenter(this);
    }

    @Override
    public void init()
    {
        tv_title.setText("XXX的请假申请");
    }

    @Override
    public void setContentView() {
        // The binding is kept in a field so that init and later code can reach the layout's views.
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_leave_details);
    }
}
