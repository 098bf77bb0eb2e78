/*
 * Teacher-side leave detail screen: it inflates a data-bound layout, shows a fixed title and sends
 * the "agree" button to ReplyActivity. Results passed to getDatas are discarded.
 */
package com.garsator.ischool.ui.icon;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.view.View;

import com.obdevio.jbase.baseactivity.BaseDetailsActivity;
import com.garsator.ischool.R;
import com.garsator.ischool.databinding.ActivityLeaveDetailsTeacherBinding;
import com.garsator.ischool.mvp.presenter.MainPresenter;
import com.garsator.ischool.mvp.view.IMainV;

public class LeaveDetailsTeacherActivity extends BaseDetailsActivity<MainPresenter> implements IMainV {

    private ActivityLeaveDetailsTeacherBinding mBinding;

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
        // init uses mBinding, so it relies on setContentView having run first. The agree button
        // only opens ReplyActivity and passes it no extras, so that screen gets no information
        // about which request it concerns.
        mBinding.agree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(LeaveDetailsTeacherActivity.this,ReplyActivity.class));

            }
        });
    }

    @Override
    public void setContentView() {
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_leave_details_teacher);
    }
}
