/*
 * Shows the amount from the fund service and links to TXActivity and TransactionHistoryActivity.
 * init wires the tixian and jilu buttons, then calls getMoney, which posts the user id and writes
 * the returned amounts into txtMoney. The tixian button is gated on a stored ID card number. With
 * one, TXActivity opens; without one, a dialog offers to open InfoSettingActivity so identity
 * details can be filled in.
 */
package com.garsator.ischool.ui.personal;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.view.View;
import android.widget.Toast;

import com.obdevio.jbase.baseactivity.BaseDetailsActivity;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.garsator.ischool.R;
import com.garsator.ischool.databinding.ActivityCashBinding;
import com.garsator.ischool.mvp.model.BaseBean;
import com.garsator.ischool.mvp.model.bean.Zhibo.MyTixian;
import com.garsator.ischool.mvp.presenter.MainPresenter;
import com.garsator.ischool.mvp.view.IMainV;
import com.garsator.ischool.utils.UserHelper;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

public class CashActivity extends BaseDetailsActivity<MainPresenter> implements IMainV {

    private ActivityCashBinding mBinding;

    @Override
    public void init() {
        tv_title.setText("提现");

        mBinding.tixian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The null check comes first so isEmpty is never called on null, and both null and
                // "" lead to the dialog.
                if (UserHelper.getIdcard() != null && !UserHelper.getIdcard().isEmpty()) {
                    startActivity(new Intent(CashActivity.this, TXActivity.class));
                } else {
                    AlertDialog.Builder dialog = new AlertDialog.Builder(CashActivity.this);
                    dialog.setTitle("提示");
                    dialog.setMessage("您的人信息还未完善,请填写提现支付宝、微信、银行卡等绑定的身份证号和真实姓名");
                    // The positive button opens the profile screen, and the dialog closes on its
                    // own, as AlertDialog buttons do.
                    dialog.setPositiveButton("去完善", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            startActivity(new Intent(CashActivity.this, InfoSettingActivity.class));

                        }
                    });
                    dialog.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                    dialog.show();
                }
            }
        });
        mBinding.jilu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(CashActivity.this, TransactionHistoryActivity.class));

            }
        });

        // The amount is fetched once per init, after both listeners are in place.
        getMoney();
    }

    @Override
    public MainPresenter newPresenter() {
        return new MainPresenter(this);
    }

    @Override
    public void setContentView() {
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_cash);
    }

    @Override
    public void getDatas(String response, String dataType) {

    }

    /**
     * Posts the current user id and, on a successful envelope, shows the combined amount; a failed
     * envelope shows the server message in a toast.
     */
    void getMoney() {
        OkGo.<String>post("http://www.campus.example/training/fund/getFundApp")
                .tag(this)
                .params("userid", UserHelper.getUserId())
                .execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // The anonymous TypeToken subclass keeps the generic MyTixian type, so Gson fills
                // getData with that class instead of a plain map.
                BaseBean<MyTixian> tx = new Gson().fromJson(response.body(), new TypeToken<BaseBean<MyTixian>>() {
                }.getType());
                if (tx.isSuccess()) {
                    // The parentheses make the two getters combine before the empty string is
                    // appended. With numeric values 10 and 5, the text holds their sum rather than
                    // the digits run together.
                    mBinding.txtMoney.setText((tx.getData().getMoney() + tx.getData().getActivatemoney()) + "");
                } else {
                    Toast.makeText(CashActivity.this, tx.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);

            }
        });
    }
}
