/*
 * Routes four settings rows to their screens or to logout. init registers the activity itself as
 * the click listener for each row, and onClick tells them apart by comparing the view with the
 * bound fields. Logout clears the session, resets the cached user and closes the page.
 */
package com.garsator.ischool.ui.personal;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.view.View;

import com.garsator.ischool.R;
import com.garsator.ischool.databinding.ActivitySettingBinding;
import com.garsator.ischool.datas.UserInfo;
import com.garsator.ischool.mvp.presenter.MainPresenter;
import com.garsator.ischool.mvp.view.IMainV;
import com.garsator.ischool.utils.UserHelper;
import com.obdevio.jbase.baseactivity.BaseDetailsActivity;

/**
 * Settings: change password, bind phone, addresses, and log out.
 */
public class SettingActivity extends BaseDetailsActivity<MainPresenter> implements IMainV, View.OnClickListener {
    private ActivitySettingBinding mBinding;

    @Override
    public MainPresenter newPresenter() {
        return new MainPresenter(this);
    }

    @Override
    public void setContentView() {
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_setting);
    }

    @Override
    public void init() {
        tv_title.setText("设置");
        mBinding.llModifyPassword.setOnClickListener(this);
        mBinding.llBindingPhone.setOnClickListener(this);
        mBinding.llAddress.setOnClickListener(this);
        mBinding.btnLogout.setOnClickListener(this);
    }

    /**
     * The final else takes any view not matched above. Only the logout button reaches it, because
     * these four are the only views registered.
     */
    @Override
    public void onClick(View v) {
        if (v == mBinding.llModifyPassword) {
            startActivity(new Intent(this, ModifyPasswordActivity.class));
        } else if (v == mBinding.llBindingPhone) {
            startActivity(new Intent(this, BindingPhoneActivity.class));
        } else if (v == mBinding.llAddress) {
            startActivity(new Intent(this, AddressActivity.class));
        } else {
            // Logout comes first. Then the held user info is replaced by a new, empty UserInfo,
            // and the page closes.
            UserHelper.logout(this);
            UserHelper.reSetUserInfo(new UserInfo());
            finish();
        }
    }

    @Override
    public void getDatas(String data, String flag) {
    }
}
