/*
 * Fills a result screen from three intent extras and sends no request of its own. lucherIntent
 * packs the id, price and type, and init reads them back to set the title, the session line and
 * the amount. The OK button only closes the screen. getDatas stays empty because init calls no
 * presenter method.
 */
package com.garsator.ischool.ui;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.view.View;

import com.obdevio.jbase.baseactivity.BaseDetailsActivity;
import com.garsator.ischool.R;
import com.garsator.ischool.databinding.ActivityPayBinding;
import com.garsator.ischool.mvp.presenter.MainPresenter;
import com.garsator.ischool.mvp.view.IMainV;

/**
 * Shown after a paid answer: what was paid for (the session's kind and number) and the amount.
 */
public class PayActivity extends BaseDetailsActivity<MainPresenter> implements IMainV {
    private ActivityPayBinding mBinding;

    /**
     * The extra keys here must match the ones init reads. The price travels as a string, so it is
     * shown exactly as it was passed, with no formatting.
     */
    public static Intent lucherIntent(Context context, int id, String price, int type) {
        return new Intent(context, PayActivity.class)
                .putExtra("id", id).putExtra("price", price).putExtra("type", type);
    }

    @Override
    public MainPresenter newPresenter() {
        return new MainPresenter(this);
    }

    @Override
    public void setContentView() {
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_pay);
    }

    @Override
    public void init() {
        tv_title.setText("支付结果");
        int type = getIntent().getIntExtra("type", 0);
        // Any type other than 1 or 2 falls to the last label, including the default 0 when the
        // extra is missing. For example, type 2 gives the second label and type 3 the third.
        String kind = type == 1 ? "一对多" : type == 2 ? "一对小" : "一对一";
        mBinding.txtTitle.setText(kind + "直播  编号 " + getIntent().getIntExtra("id", 0));
        // If the price extra is missing it reads as null, and concatenation then prints the text
        // "null" after the currency sign.
        mBinding.txtPrice.setText("¥" + getIntent().getStringExtra("price"));
        mBinding.btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void getDatas(String data, String flag) {
    }
}
