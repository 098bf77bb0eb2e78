/*
 * Shows a detail screen for a one-to-one order. It inflates its layout through data binding, sets
 * the title, and wires two buttons that both open TeacherRefundActivity. It requests no data, and
 * presenter results passed to getDatas are ignored.
 */
package com.garsator.ischool.ui.teacher;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.view.View;

import com.obdevio.jbase.baseactivity.BaseDetailsActivity;
import com.garsator.ischool.R;
import com.garsator.ischool.databinding.ActivityTeacher1vxiaoOrderDetailsBinding;
import com.garsator.ischool.mvp.presenter.MainPresenter;
import com.garsator.ischool.mvp.view.IMainV;

public class Teacher1VxiaoOrderDetailsActivity extends BaseDetailsActivity<MainPresenter> implements IMainV{
    private ActivityTeacher1vxiaoOrderDetailsBinding mBinding;

    @Override
    public void getDatas(String datas, String apiCode) {

    }

    @Override
    public MainPresenter newPresenter() {
        return new MainPresenter(this);
    }

    @Override
    public void init() {
        tv_title.setText("一对一详情");
        mBinding.btnTuikuan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(Teacher1VxiaoOrderDetailsActivity.this, TeacherRefundActivity.class));
            }
        });
        // Has the same target as the refund button above, so either button leads to the same
        // refund screen, and neither passes extras.
        mBinding.btnOperation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(Teacher1VxiaoOrderDetailsActivity.this, TeacherRefundActivity.class));
            }
        });
    }

    @Override
    public void setContentView() {
        // Assigns mBinding, which init dereferences, so the base class must call this before init.
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_teacher_1vxiao_order_details);
    }
}
