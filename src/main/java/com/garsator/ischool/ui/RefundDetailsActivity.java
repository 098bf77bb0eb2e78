/*
 * A static refund-detail screen: it inflates its layout into mBinding and sets the title 退款详情,
 * with no data request and no click handling.
 */
package com.garsator.ischool.ui;

import android.databinding.DataBindingUtil;

import com.obdevio.jbase.baseactivity.BaseDetailsActivity;
import com.garsator.ischool.R;
import com.garsator.ischool.databinding.ActivityRefundDetailsBinding;
import com.garsator.ischool.mvp.presenter.MainPresenter;
import com.garsator.ischool.mvp.view.IMainV;

public class RefundDetailsActivity extends BaseDetailsActivity<MainPresenter> implements IMainV {
    private ActivityRefundDetailsBinding mBinding;

    @Override
    public void getDatas(String data, String type) {

    }

    @Override
    public MainPresenter newPresenter() {
        return new MainPresenter(this);
    }

    @Override
    public void init() {
        // tv_title is the title view from the base activity; only its text is set here.
        tv_title.setText("退款详情");
    }

    @Override
    public void setContentView() {
        mBinding= DataBindingUtil.setContentView(this,R.layout.activity_refund_details);

    }
}
