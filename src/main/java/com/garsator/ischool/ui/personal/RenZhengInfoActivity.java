/*
 * Loads the current user's stored certification application once and displays it. init wires the
 * upgrade button and the agreement link, shows a loading dialog, and posts the user id. Both the
 * success and the error callback dismiss that dialog. A successful answer with data goes to
 * setInfo, which loads the four document images, shows the special qualification section only for
 * certain states, and writes the fee, the payment way and the date. The upgrade button is visible
 * only when that section is hidden.
 */
package com.garsator.ischool.ui.personal;

import android.databinding.DataBindingUtil;
import android.view.View;
import android.widget.Toast;

import com.garsator.ischool.R;
import com.garsator.ischool.databinding.ActivityRenzhengInfoBinding;
import com.garsator.ischool.mvp.model.BaseBean;
import com.garsator.ischool.mvp.model.bean.Zhibo.Renzheng;
import com.garsator.ischool.mvp.presenter.MainPresenter;
import com.garsator.ischool.mvp.view.IMainV;
import com.garsator.ischool.utils.GlideUtils;
import com.garsator.ischool.utils.UserHelper;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.obdevio.jbase.baseactivity.BaseDetailsActivity;
import com.obdevio.jbase.uiview.LoadDialog;

/**
 * The stored certification application: identity card, certificates, the special qualification and
 * what was paid for it. A plain certified teacher can apply for a special qualification from here.
 */
public class RenZhengInfoActivity extends BaseDetailsActivity<MainPresenter> implements IMainV {
    /**
     * One base is used both as the request root and as a prefix for every image path returned by
     * the server, so those paths are relative to it.
     */
    private static final String domain = "http://school-server.example";
    private ActivityRenzhengInfoBinding mBinding;

    @Override
    public MainPresenter newPresenter() {
        return new MainPresenter(this);
    }

    @Override
    public void setContentView() {
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_renzheng_info);
    }

    @Override
    public void init() {
        tv_title.setText("认证信息");
        // Opens the certification form with the mode value 4 and closes this screen, so going back
        // from the form does not return to stale data.
        mBinding.btnShengji.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(RenZhengActivity.luncaherIntent(RenZhengInfoActivity.this, 4));
                finish();
            }
        });
        // Opens the agreement text under its title. The screen stays open, so going back returns
        // here.
        mBinding.txtXieyi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(AboutActivity.getLaunchIntent(RenZhengInfoActivity.this, "教师直播平台合作服务协议", 4));
            }
        });
        // The loading dialog is shown before the post. Each callback below must dismiss it, or it
        // would stay on screen.
        LoadDialog.show(this);
        // tag(this) marks the request with this activity, so it can be cancelled by that tag.
        OkGo.<String>post(domain + "/training/trainingactivate/getActivateApp")
                .tag(this)
                .params("id", UserHelper.getUserId())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LoadDialog.dismiss(RenZhengInfoActivity.this);
                        // A TypeToken carries the full generic type BaseBean<Renzheng>; a plain
                        // class literal would lose the Renzheng parameter to erasure.
                        BaseBean<Renzheng> bean = new Gson().fromJson(response.body(), new TypeToken<BaseBean<Renzheng>>() {
                        }.getType());
                        // Both a success flag and non-null data are needed. Otherwise the server's
                        // message is shown and the views keep their layout defaults.
                        if (bean.isSuccess() && bean.getData() != null) {
                            setInfo(bean.getData());
                        } else {
                            Toast.makeText(RenZhengInfoActivity.this, bean.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        LoadDialog.dismiss(RenZhengInfoActivity.this);
                        Toast.makeText(RenZhengInfoActivity.this, "网络连接失败", Toast.LENGTH_SHORT).show();
                    }
                });
    }

    void setInfo(Renzheng renzheng) {
        // Each image path is appended to the base, and each load names a placeholder drawable for
        // its slot.
        GlideUtils.loadImageView(this, domain + renzheng.getSfzzmz(), mBinding.carZhengmian, R.drawable.sfz_zm);
        GlideUtils.loadImageView(this, domain + renzheng.getSfzfmz(), mBinding.carFanmian, R.drawable.sfz_fan);
        GlideUtils.loadImageView(this, domain + renzheng.getJszgzz(), mBinding.imgZigezheng, R.drawable.jszgz);
        GlideUtils.loadImageView(this, domain + renzheng.getXlzs(), mBinding.imgXueli, R.drawable.xueli);
        // equals is called on the literal, so a null state counts as not special. For example, "3"
        // shows the section, while "1" or null hides it.
        boolean special = "2".equals(renzheng.getTszgsq()) || "3".equals(renzheng.getTszgsq());
        mBinding.llTeshu.setVisibility(special ? View.VISIBLE : View.GONE);
        mBinding.fgTeshu.setVisibility(special ? View.VISIBLE : View.GONE);
        // The upgrade button is the inverse of the special section, so a teacher who already has
        // the qualification is not offered it again.
        mBinding.btnShengji.setVisibility(special ? View.GONE : View.VISIBLE);
        if (special) {
            mBinding.txtTeshu.setText(renzheng.getTszgsqsm());
            // The honour image is loaded only in the special case, since its view is hidden
            // otherwise.
            GlideUtils.loadImageView(this, domain + renzheng.getRyzssq(), mBinding.imgRongyu, R.drawable.rongyu);
        }
        // The money is concatenated as returned. A null value would print as "null".
        mBinding.txtMoney.setText("认证费用：" + renzheng.getPaymoney() + "元");
        mBinding.txtPayway.setText("支付方式：" + renzheng.getPaywaysm());
        mBinding.txtTime.setText("认证时间：" + renzheng.getActivatedate());
    }

    @Override
    public void getDatas(String data, String flag) {
    }
}
