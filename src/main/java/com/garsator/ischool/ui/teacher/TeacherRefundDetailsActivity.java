package com.garsator.ischool.ui.teacher;

import android.databinding.DataBindingUtil;

import com.obdevio.jbase.baseactivity.BaseDetailsActivity;
import com.garsator.ischool.R;
import com.garsator.ischool.databinding.ActivityTeacherRefundDetailsBinding;
import com.garsator.ischool.mvp.presenter.MainPresenter;
import com.garsator.ischool.mvp.view.IMainV;

//已退款详情信息页面
public class TeacherRefundDetailsActivity extends BaseDetailsActivity<MainPresenter> implements IMainV {

    private ActivityTeacherRefundDetailsBinding mBinding;

    @Override
    public void getDatas(String data, String type) {

    }

    @Override
    public MainPresenter newPresenter() {
        return new MainPresenter(TeacherRefundDetailsActivity.this);
    }

    @Override
    public void init() {
        // The title text is the same as the one shown by TeacherOrderDetailsActivity.
        tv_title.setText("一对一详情");
    }

    @Override
    public void setContentView() {
        mBinding = DataBindingUtil.setContentView(TeacherRefundDetailsActivity.this, R.layout.activity_teacher_refund_details);
    }
}
