package com.garsator.ischool.ui.teacher;

import android.databinding.DataBindingUtil;

import com.obdevio.jbase.baseactivity.BaseDetailsActivity;
import com.garsator.ischool.R;
import com.garsator.ischool.databinding.ActivityTeacherRefundBinding;
import com.garsator.ischool.mvp.presenter.MainPresenter;
import com.garsator.ischool.mvp.view.IMainV;

//申请退款界面，教师端
public class TeacherRefundActivity extends BaseDetailsActivity<MainPresenter> implements IMainV {

    private ActivityTeacherRefundBinding mBinding;

    @Override
    public void getDatas(String data, String type) {

    }

    @Override
    public MainPresenter newPresenter() {
        return new MainPresenter(TeacherRefundActivity.this);
    }

    /**
     * Only the header title is set here. tv_title comes from BaseDetailsActivity, and the rest of
     * the page comes from activity_teacher_refund.
     */
    @Override
    public void init() {
        tv_title.setText("申请退款");
    }

    @Override
    public void setContentView() {
        mBinding = DataBindingUtil.setContentView(TeacherRefundActivity.this, R.layout.activity_teacher_refund);
    }
}
