/*
 * A mostly static order-detail screen titled 订单详情. Its only behavior is a refund button that
 * passes this activity's own launch extras on to RefundActivity unchanged.
 */
package com.garsator.ischool.ui;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.view.View;

import com.obdevio.jbase.baseactivity.BaseDetailsActivity;
import com.garsator.ischool.R;
import com.garsator.ischool.databinding.ActivityOrderDetailsBinding;
import com.garsator.ischool.mvp.presenter.MainPresenter;
import com.garsator.ischool.mvp.view.IMainV;

public class OrderDetailsActivity extends BaseDetailsActivity<MainPresenter> implements IMainV {
    private ActivityOrderDetailsBinding mBinding;

    @Override
    public void getDatas(String data, String type) {

    }

    @Override
    public MainPresenter newPresenter() {
        return new MainPresenter(this);
    }

    @Override
    public void init() {
        tv_title.setText("订单详情");
        mBinding.refund.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The order this screen was opened with (yuyue_id, yuyue_type) goes on to the refund.
                startActivity(new Intent(OrderDetailsActivity.this,RefundActivity.class).putExtras(getIntent()));
            }
        });
    }

    @Override
    public void setContentView() {
        // init dereferences mBinding.refund, so this inflation must already have run when init is
        // called.
        mBinding= DataBindingUtil.setContentView(this,R.layout.activity_order_details);
    }
}
