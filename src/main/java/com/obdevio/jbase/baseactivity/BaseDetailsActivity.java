package com.obdevio.jbase.baseactivity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.garsator.ischool.R;
import com.gyf.immersionbar.ImmersionBar;
import com.obdevio.jbase.mvp.presenter.BasePresenter;
import com.obdevio.jbase.mvp.view.IMvpView;
import com.obdevio.jbase.uiview.LoadDialog;

/**
 * A detail screen: makes its presenter, lets the subclass set its content, finds the title bar
 * (when the layout has one; its back button closes the screen), then calls init.
 */
public abstract class BaseDetailsActivity<P extends BasePresenter> extends AppCompatActivity implements IMvpView {
    protected P mPresenter;
    protected TextView tv_title, tv_title2;
    protected View btn_left;
    protected ImmersionBar mImmersionBar;

    public abstract P newPresenter();

    public abstract void setContentView();

    public abstract void init();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mPresenter = newPresenter();
        setContentView();
        tv_title = findViewById(R.id.tv_title);
        tv_title2 = findViewById(R.id.tv_title2);
        btn_left = findViewById(R.id.btn_left);
        if (btn_left != null) btn_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        final RadioGroup bar = findViewById(R.id.rg_bar);
        if (bar != null) bar.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                barClick(group.indexOfChild(group.findViewById(checkedId)));
            }
        });
        mImmersionBar = ImmersionBar.with(this);
        init();
    }

    /** A choice in the title's top bar (rg_bar), by position. */
    public void barClick(int position) {
    }

    /** Posts the presenter's params to root + path; the body goes to the presenter with the flag. */
    public void requestData(String root, String path, String flag, String method) {
        mPresenter.accessServer(root, path, flag, method);
    }

    public void showProgress(boolean show) {
        if (show) LoadDialog.show(this);
        else LoadDialog.dismiss(this);
    }

    @Override
    public void getDatas(String string, String flag) {
    }

    @Override
    public void showSucceed(boolean isSucceed, String msg) {
        if (msg != null && !msg.isEmpty()) Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showNetworkError(int code, String msg, String type) {
        showSucceed(false, msg);
    }

    @Override
    public void showServerError(int code, String msg) {
        showSucceed(false, msg);
    }
}
