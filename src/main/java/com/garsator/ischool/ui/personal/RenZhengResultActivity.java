/*
 * Shows the certification state passed in the "status" extra and offers the next step. init picks
 * the texts and the icon from that one number. It then wires one close listener to both the image
 * and the return button, and points the action button at either publishing or reapplying. Every
 * path ends with finish, so this page never stays in the back stack.
 */
package com.garsator.ischool.ui.personal;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.view.View;

import com.garsator.ischool.R;
import com.garsator.ischool.databinding.ActivityRenzhengResultBinding;
import com.garsator.ischool.mvp.presenter.MainPresenter;
import com.garsator.ischool.mvp.view.IMainV;
import com.garsator.ischool.ui.teacher.AddZBActivity;
import com.obdevio.jbase.baseactivity.BaseDetailsActivity;

/**
 * The state of the teacher certification: 1 and 3 under review, 2 refused (apply again), 4 passed
 * (publish a live session).
 */
public class RenZhengResultActivity extends BaseDetailsActivity<MainPresenter> implements IMainV {
    private ActivityRenzhengResultBinding mBinding;

    /**
     * Packs the state under the same key init reads.
     */
    public static Intent luncaherIntent(Context context, int status) {
        return new Intent(context, RenZhengResultActivity.class).putExtra("status", status);
    }

    @Override
    public MainPresenter newPresenter() {
        return new MainPresenter(this);
    }

    @Override
    public void setContentView() {
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_renzheng_result);
    }

    @Override
    public void init() {
        // A missing extra defaults to 1, which falls into the under-review branch.
        final int status = getIntent().getIntExtra("status", 1);
        // One listener serves both the image and the return button, since both just close the
        // page.
        View.OnClickListener back = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        };
        mBinding.imgR.setOnClickListener(back);
        mBinding.btnReturn.setOnClickListener(back);
        // Only 4 and 2 get their own texts. Any other value, such as 1, 3 or an unknown number,
        // shows under review and hides the action button.
        if (status == 4) {
            mBinding.txtTip.setText("认证成功");
            mBinding.txtMsg.setText("您已通过教师认证，可以发布直播了");
            mBinding.btnPaly.setText("去直播");
        } else if (status == 2) {
            mBinding.txtTip.setText("认证未通过");
            mBinding.txtMsg.setText("您的认证资料未通过审核，请修改后重新提交");
            mBinding.btnPaly.setText("重新认证");
        } else {
            mBinding.txtTip.setText("审核中");
            mBinding.txtMsg.setText("您的认证资料已提交，请耐心等待审核");
            mBinding.btnPaly.setVisibility(View.GONE);
        }
        // Only state 4 gets the second icon. Every other state, refused included, shares the
        // first.
        mBinding.imgStatus.setImageResource(status == 4 ? R.mipmap.xuanze_lan : R.mipmap.xuanze_yuan);
        // The button is visible only for 4 and 2. State 4 opens AddZBActivity, and 2 opens the
        // certification form with mode 0.
        mBinding.btnPaly.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(status == 4 ? new Intent(RenZhengResultActivity.this, AddZBActivity.class)
                        : RenZhengActivity.luncaherIntent(RenZhengResultActivity.this, 0));
                finish();
            }
        });
    }

    @Override
    public void getDatas(String data, String flag) {
    }
}
