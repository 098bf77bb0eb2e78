/*
 * Withdrawal form. init installs an input filter that limits the amount to two decimals and a
 * watcher that clamps it to the withdrawable balance. It also makes tapping the available-amount
 * label fill in that balance, then calls getMoney. getMoney loads the balance and account status,
 * stores the withdrawable part in money, and shows, hides or disables the controls. setTixian
 * checks the account field and the amount, then posts the withdrawal. money is shared by getMoney,
 * the tap handler and the watcher, and flag keeps the watcher from reacting to its own edits.
 */
package com.garsator.ischool.ui.personal;

import android.databinding.DataBindingUtil;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Toast;

import com.obdevio.jbase.baseactivity.BaseDetailsActivity;
import com.obdevio.jbase.uiview.LoadDialog;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.garsator.ischool.R;
import com.garsator.ischool.databinding.ActivityTxBinding;
import com.garsator.ischool.mvp.model.BaseBean;
import com.garsator.ischool.mvp.model.bean.Zhibo.MyTixian;
import com.garsator.ischool.mvp.presenter.MainPresenter;
import com.garsator.ischool.mvp.view.IMainV;
import com.garsator.ischool.utils.UserHelper;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

public class TXActivity extends BaseDetailsActivity<MainPresenter> implements IMainV {

    private ActivityTxBinding mBinding;
    /**
     * Set to false while afterTextChanged rewrites the Editable. clear and append fire the watcher
     * again, and without this guard it would re-enter itself.
     */
    boolean flag=true;
    /**
     * Stays 0 until getMoney succeeds. Until then tapping fills nothing, and any typed amount
     * above 0 is clamped to 0.0.
     */
    double money=0;
    @Override
    public void getDatas(String data, String type) {

    }

    @Override
    public MainPresenter newPresenter() {
        return new MainPresenter(this);
    }

    @Override
    public void init() {
        tv_title.setText("提现");
        mBinding.txtmoney.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // money+"" uses Double.toString, so 12.5 becomes "12.5" and 100 becomes "100.0".
                if(money>0)
                mBinding.txtTXMoney.setText(money+"");
            }
        });
        mBinding.txtTXMoney.setFilters(new InputFilter[]{new InputFilter() {
            // Maximum number of digits allowed after the decimal point.
            int decimalNumber=2;
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                String sourceContent = source.toString();//即将输入的内容
                String lastInputContent = dest.toString();//之前已经输入过的内容
                // An empty source is a deletion. Returning "" keeps it as a deletion.
                if (TextUtils.isEmpty(sourceContent)) {//如果内容为空，
                    return "";
                } else if (sourceContent.equals(".") && lastInputContent.length() == 0) {//第一个字符不能是.
                    return "0.";
                } else if (sourceContent.equals("00") && lastInputContent.length() == 0) {//第一个字符不能是00
                    return "0";
                } else if (lastInputContent.contains(".")) {//如果之前已经输入过.
                    int index = lastInputContent.indexOf(".");
                    // Counts positions from the dot to the insertion end. For "12.34", the dot is
                    // at index 2; inserting at the end (dend 5) gives 3 ≥ 3 and is rejected.
                    // Inserting before the dot (dend ≤ 2) is still allowed.
                    if (dend - index >= this.decimalNumber + 1) {//如果.号后面的字符数已经达到要求小数点后面的个数，不能继续输入
                        return "";
                    }
                }
                // null accepts the source unchanged.
                return null;
            }
        }});

        mBinding.txtTXMoney.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if(!TextUtils.isEmpty(s.toString())&&flag){
                    String temp = s.toString();
                    int posDot = temp.indexOf(".");
                    double aDouble ;
                    try {
                        // A trailing dot such as "12." is left alone so the user can keep typing
                        // decimals. It would otherwise be parsed and rewritten.
                        if (posDot == s.length() - 1)
                            return;
                        aDouble = Double.parseDouble(s.toString());
                    }catch (Exception e){
                        return;
                    }

                    // An amount above the balance is replaced with the balance. With money 50.0,
                    // typing 80 becomes "50.0" and a toast shows the limit.
                    if ( aDouble>money ) {
                        temp=money+"";
                        Toast.makeText(TXActivity.this, "当前最多转出"+money+"元", Toast.LENGTH_SHORT).show();
                    }
                    flag=false;
                    s.clear();
                    // Truncates rather than rounds to two decimals: "3.14159" has the dot at 1 and
                    // 5 digits after it, so substring(0, 4) gives "3.14".
                    if (posDot > 0 && temp.length() - posDot - 1 >
                            2)
                        temp = temp.substring(
                                0,posDot + 3);
                    s.append(temp);
                    flag=true;
                }
            }
        });

        mBinding.btnTX.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setTixian();
            }
        });
        // The balance is requested only after all listeners are in place.
        getMoney();
    }
    void getMoney(){
        OkGo.<String>post("http://zhihui.campus.example/training/fund/getFundApp")
                .tag(this)
                .params("userid", UserHelper.getUserId())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Gson mGson=new Gson();
                        BaseBean<MyTixian> S = mGson.fromJson(response.body(), new TypeToken<BaseBean<MyTixian>>() {
                        }.getType());
                        if(S.isSuccess()){
                            // Any status other than "0" hides the submit button and disables the
                            // verification, account and amount fields. Status "0" shows the
                            // button.
                            if(!S.getData().getStatus().equals("0")){
                                mBinding.btnTX.setVisibility(View.GONE);
                                mBinding.txtyzm.setEnabled(false);
                                mBinding.etText.setEnabled(false);
                                mBinding.txtTXMoney.setEnabled(false);
                            }else{
                                mBinding.btnTX.setVisibility(View.VISIBLE);
                            }
                            money=S.getData().getMoney();
                            // The total shown is money plus activatemoney, but only money is
                            // withdrawable and stored for clamping.
                            mBinding.txtallmoney.setText("账户余额："+(S.getData().getMoney()+S.getData().getActivatemoney()));
                            mBinding.txtmoney.setText("可提现金额："+S.getData().getMoney());
                            // A zero or negative withdrawable amount also hides the button and
                            // disables tap-to-fill, even when the status is "0".
                            if(!(S.getData().getMoney()>0)){
                                mBinding.btnTX.setVisibility(View.GONE);
                                mBinding.txtmoney.setEnabled(false);
                            }
                        }else{
                            Toast.makeText(TXActivity.this, S.getMsg(), Toast.LENGTH_SHORT).show();

                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // On failure money stays 0, so every typed amount is clamped to 0.0.
                        Toast.makeText(TXActivity.this, "网络连接失败", Toast.LENGTH_SHORT).show();
                    }
                });
    }
    void setTixian(){
        String t_money = mBinding.txtTXMoney.getText().toString();
        // The account field is checked first, then the amount. parseDouble runs only on non-empty
        // text because || short-circuits.
        if(mBinding.etText.getText().toString().isEmpty()){
            Toast.makeText(this, "请输入银支付宝账户", Toast.LENGTH_SHORT).show();
        }else  if(t_money.isEmpty()||Double.parseDouble(t_money)<=0){
            Toast.makeText(this, "提现金额需大于 0", Toast.LENGTH_SHORT).show();
        }else {
            LoadDialog.show(this);
            OkGo.<String>post("http://zhihui.campus.example/training/withdraw/saveWithdrawApp")
                    .tag(this)
                    .params("userid", UserHelper.getUserId())
                    .params("accountnumber", mBinding.etText.getText().toString())
                    .params("money", Double.parseDouble(t_money))
                    .params("type",1)
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            LoadDialog.dismiss(TXActivity.this);
                            Gson mGson=new Gson();
                            BaseBean S = mGson.fromJson(response.body(),BaseBean.class);
                            if(S.isSuccess()){
                                Toast.makeText(TXActivity.this, "提现成功", Toast.LENGTH_SHORT).show();
                                // The available-amount label is cleared before the activity
                                // finishes.
                                mBinding.txtmoney.setText("");
                                finish();
                            }else{
                                Toast.makeText(TXActivity.this, S.getMsg(), Toast.LENGTH_SHORT).show();

                            }
                        }

                        @Override
                        public void onError(Response<String> response) {
                            // Only the dialog is dismissed. The form keeps its input so the user
                            // can resubmit.
                            super.onError(response);
                            LoadDialog.dismiss(TXActivity.this);

                        }
                    });
        }
    }
    @Override
    public void setContentView() {
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_tx);
    }
}
