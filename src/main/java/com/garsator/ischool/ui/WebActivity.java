/*
 * Shows a web page named by intent extras and, when asked, adds two reply buttons. init sets the
 * title and loads the url. It reveals and wires the button row only when the "show" flag is true.
 * Either button then forwards the request id, with a state chosen by which button it was, to
 * ReplyActivity and closes this page.
 */
package com.garsator.ischool.ui;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.view.View;

import com.obdevio.jbase.baseactivity.BaseDetailsActivity;
import com.garsator.ischool.R;
import com.garsator.ischool.databinding.ActivityWebBinding;
import com.garsator.ischool.mvp.presenter.MainPresenter;
import com.garsator.ischool.mvp.view.IMainV;
import com.garsator.ischool.ui.icon.ReplyActivity;

/**
 * Shows the page at the "url" extra under the "title" extra. With "show" (a pending leave request)
 * it offers approve and refuse, which open ReplyActivity for the request "id".
 */
public class WebActivity extends BaseDetailsActivity<MainPresenter> implements IMainV, View.OnClickListener {
    private ActivityWebBinding mBinding;

    @Override
    public MainPresenter newPresenter() {
        return new MainPresenter(this);
    }

    @Override
    public void setContentView() {
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_web);
    }

    @Override
    public void init() {
        tv_title.setText(getIntent().getStringExtra("title"));
        mBinding.webView.loadUrl(getIntent().getStringExtra("url"));
        // The flag defaults to false, so without it the buttons stay as the layout declares them
        // and get no listener.
        if (getIntent().getBooleanExtra("show", false)) {
            mBinding.llOpt.setVisibility(View.VISIBLE);
            mBinding.btnAgree.setOnClickListener(this);
            mBinding.btnRefuse.setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View v) {
        // The id must have been put as a String extra, because getStringExtra gives null for any
        // other type. The agree button sends state "1"; any other clicked view, which here can
        // only be refuse, sends "2".
        startActivity(new Intent(this, ReplyActivity.class)
                .putExtra("id", getIntent().getStringExtra("id"))
                .putExtra("state", v == mBinding.btnAgree ? "1" : "2"));
        // Closing this page means going back from the reply screen skips it.
        finish();
    }

    @Override
    public void getDatas(String data, String flag) {
    }
}
