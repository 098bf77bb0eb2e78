package com.garsator.ischool.ui.teacher;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.view.View;

import com.obdevio.jbase.baseactivity.BaseDetailsActivity;
import com.garsator.ischool.R;
import com.garsator.ischool.databinding.ActivityTeacherOrderDetailsBinding;
import com.garsator.ischool.mvp.presenter.MainPresenter;
import com.garsator.ischool.mvp.view.IMainV;

//一对一订单详情界面
public class TeacherOrderDetailsActivity extends BaseDetailsActivity<MainPresenter> implements IMainV {

    private ActivityTeacherOrderDetailsBinding mBinding;

    @Override
    public void getDatas(String data, String type) {

    }

    @Override
    public MainPresenter newPresenter() {
        return new MainPresenter(TeacherOrderDetailsActivity.this);
    }

    /**
     * mBinding is used here, so setContentView must have run before init.
     */
    @Override
    public void init() {
        tv_title.setText("一对一详情");

        mBinding.btnTuikuan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the refund page with no extras attached.
                startActivity(new Intent(TeacherOrderDetailsActivity.this,TeacherRefundActivity.class));
            }
        });
    }

    @Override
    public void setContentView() {
        mBinding = DataBindingUtil.setContentView(TeacherOrderDetailsActivity.this, R.layout.activity_teacher_order_details);
    }
}
