/*
 * Shows a refund detail screen by inflating its layout through data binding and setting the title.
 * It fetches nothing, and presenter results passed to getDatas are ignored.
 */
package com.garsator.ischool.ui.teacher;

import android.databinding.DataBindingUtil;

import com.obdevio.jbase.baseactivity.BaseDetailsActivity;
import com.garsator.ischool.R;
import com.garsator.ischool.databinding.ActivityTeacher1vxiaoRefundDetailsBinding;
import com.garsator.ischool.mvp.presenter.MainPresenter;
import com.garsator.ischool.mvp.view.IMainV;

public class Teacher1VxiaoRefundDetailsActivity extends BaseDetailsActivity<MainPresenter> implements IMainV{
    private ActivityTeacher1vxiaoRefundDetailsBinding mBinding;

    @Override
    public void getDatas(String datas, String apiCode) {

    }

    @Override
    public MainPresenter newPresenter() {
        return new MainPresenter(this);
    }

    @Override
    public void init() {
        // Only the title is set here; all other content comes from the static layout.
        tv_title.setText("一对小详情");
    }

    @Override
    public void setContentView() {
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_teacher_1vxiao_refund_details);
    }
}
