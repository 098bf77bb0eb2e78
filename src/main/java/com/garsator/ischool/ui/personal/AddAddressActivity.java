/*
 * Sets up an add-address details screen with a title and a second title label reading as save. The
 * layout is inflated through data binding, and a MainPresenter is supplied to the base class.
 */
package com.garsator.ischool.ui.personal;

import android.databinding.DataBindingUtil;
import android.view.View;

import com.obdevio.jbase.baseactivity.BaseDetailsActivity;
import com.garsator.ischool.R;
import com.garsator.ischool.databinding.ActivityAddAddressBinding;
import com.garsator.ischool.mvp.presenter.MainPresenter;
import com.garsator.ischool.mvp.view.IMainV;

public class AddAddressActivity extends BaseDetailsActivity<MainPresenter> implements IMainV {


    private ActivityAddAddressBinding mBinding;

    @Override
    public void init() {
        tv_title.setText("添加地址");
        tv_title2.setText("保存");
        tv_title2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
    }

    @Override
    public MainPresenter newPresenter() {
        return new MainPresenter(this);
    }

    @Override
    public void setContentView() {
        // Keeps the generated binding so the layout's views can be reached by field.
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_add_address);
    }

    @Override
    public void getDatas(String response, String dataType) {

    }
}
