/*
 * Sets up a details screen for phone binding. setContentView inflates activity_binding_phone
 * through data binding, newPresenter supplies a MainPresenter, and init only sets the title.
 */
package com.garsator.ischool.ui.personal;

import android.databinding.DataBindingUtil;

import com.obdevio.jbase.baseactivity.BaseDetailsActivity;
import com.garsator.ischool.R;
import com.garsator.ischool.databinding.ActivityBindingPhoneBinding;
import com.garsator.ischool.mvp.presenter.MainPresenter;
import com.garsator.ischool.mvp.view.IMainV;

public class BindingPhoneActivity extends BaseDetailsActivity<MainPresenter> implements IMainV {


    private ActivityBindingPhoneBinding mBinding;

    @Override
    public void init() {
        tv_title.setText("绑定手机号");
    }

    @Override
    public MainPresenter newPresenter() {
        return new MainPresenter(this);
    }

    @Override
    public void setContentView() {
        // The binding is kept so the layout's views can be reached by field.
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_binding_phone);
    }

    @Override
    public void getDatas(String response, String dataType) {

    }
}
