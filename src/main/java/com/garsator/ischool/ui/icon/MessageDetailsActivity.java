/*
 * Shows one notice's title and body, taken from the intent extras set by getLaunchIntent, under a
 * fixed "school notice" heading.
 */
package com.garsator.ischool.ui.icon;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;

import com.obdevio.jbase.baseactivity.BaseDetailsActivity;
import com.garsator.ischool.R;
import com.garsator.ischool.databinding.ActivityMessageDetaiBinding;
import com.garsator.ischool.mvp.presenter.MainPresenter;
import com.garsator.ischool.mvp.view.IMainV;

public class MessageDetailsActivity extends BaseDetailsActivity<MainPresenter> implements IMainV {
    private ActivityMessageDetaiBinding mBinding;

    /**
     * The keys "tz_title" and "tz_contont" must match the ones init reads. Building the intent
     * through this method keeps callers and the screen in agreement.
     */
    public static Intent getLaunchIntent(Context context, String title, String contont) {
        return new Intent(context, MessageDetailsActivity.class)
                .putExtra("tz_title", title)
                .putExtra("tz_contont", contont);
    }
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
        tv_title.setText("学校通知");
        // A launch without these extras gives null strings here, so the title and body fields are
        // left without text.
        mBinding.txtTitle.setText(getIntent().getStringExtra("tz_title"));
        mBinding.txtContext.setText(getIntent().getStringExtra("tz_contont"));
    }

    @Override
    public void setContentView() {
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_message_detai);
    }


}
