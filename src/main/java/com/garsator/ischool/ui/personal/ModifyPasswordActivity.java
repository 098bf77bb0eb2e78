/*
 * Lets the user change their password. The header's second title acts as a save button whose
 * colour tracks whether a new password has been typed; tapping it hides the keyboard and runs
 * setPwd. setPwd checks the fields locally, shows a loading dialog, then posts the user id with
 * the old and new passwords passed through MD5Util.encrypt. The JSON reply decides between closing
 * the screen and showing the server's message. The dialog is dismissed on both success and error.
 */
package com.garsator.ischool.ui.personal;

import android.databinding.DataBindingUtil;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Toast;

import com.obdevio.jbase.baseactivity.BaseDetailsActivity;
import com.obdevio.jbase.uiview.LoadDialog;
import com.google.gson.Gson;
import com.garsator.ischool.R;
import com.garsator.ischool.databinding.ActivityModifyPasswordBinding;
import com.garsator.ischool.mvp.model.BaseBean;
import com.garsator.ischool.mvp.presenter.MainPresenter;
import com.garsator.ischool.mvp.view.IMainV;
import com.garsator.ischool.utils.IMEUtil;
import com.garsator.ischool.utils.MD5Util;
import com.garsator.ischool.utils.UserHelper;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

public class ModifyPasswordActivity extends BaseDetailsActivity<MainPresenter> implements IMainV {

    private ActivityModifyPasswordBinding mBinding;

    @Override
    public void getDatas(String text, String tag) {

    }

    @Override
    public MainPresenter newPresenter() {
        return new MainPresenter(this);
    }

    @Override
    public void init() {
        tv_title.setText("修改密码");
        tv_title2.setText("保存");
        mBinding.txtPwdNew.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String password = s.toString();
                // The colour only signals input; the click handler below runs whatever the colour
                // is.
                if (password.length() > 0)
                    tv_title2.setTextColor(getResources().getColor(R.color.new_bule));
                else
                    tv_title2.setTextColor(getResources().getColor(R.color.new_hui));
            }
        });
        tv_title2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes the keyboard tied to the new-password field before saving.
                IMEUtil.closeIME(mBinding.txtPwdNew, ModifyPasswordActivity.this);
                setPwd();
            }
        });

    }

    void setPwd()
    {
        // Checks run in order and stop at the first failure: empty old password, empty new
        // password, then a new password shorter than six characters; for example, "abc12" (length
        // 5) is rejected.
        if (mBinding.txtPwdOld.getText().toString().isEmpty()) {
            Toast.makeText(this, "旧密码不能为空", Toast.LENGTH_SHORT).show();
            return;
        }

        if (mBinding.txtPwdNew.getText().toString().isEmpty()) {
            Toast.makeText(this, "新密码不能为空", Toast.LENGTH_SHORT).show();
            return;
        }
        if (mBinding.txtPwdNew.getText().toString().length() < 6) {
            Toast.makeText(this, "新密码不能小于6位", Toast.LENGTH_SHORT).show();
            return;
        }
        // Shown only after validation passes, and dismissed in both callbacks below.
        LoadDialog.show(this);

        // Tagged with this activity so OkGo requests can be cancelled by that tag; each password
        // is encrypted with MD5Util before it is sent.
        OkGo.<String>post("http://campus.example/smartcampus/service/userinfo/updatePassword")    //密码修改
                .tag(this)
                .params("id", UserHelper.getUserId())
                .params("oldpassword", MD5Util.encrypt(mBinding.txtPwdOld.getText().toString()))
                .params("newpassword", MD5Util.encrypt(mBinding.txtPwdNew.getText().toString()))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LoadDialog.dismiss(ModifyPasswordActivity.this);
                        Gson gson = new Gson();
                        // The body is parsed as a BaseBean whose success flag chooses between
                        // finishing the screen and showing getMsg().
                        BaseBean bean = gson.fromJson(response.body(), BaseBean.class);
                        if (bean.isSuccess()) {
                            Toast.makeText(ModifyPasswordActivity.this, "密码修改成功", Toast.LENGTH_SHORT).show();
                            finish();

                        } else {
                            Toast.makeText(ModifyPasswordActivity.this, bean.getMsg(), Toast.LENGTH_SHORT).show();
                        }


                    }

                    @Override
                    public void onError(Response<String> response) {
                        // On error the screen stays open with the fields unchanged for another
                        // try; nothing is shown here beyond what the superclass does.
                        super.onError(response);
                        LoadDialog.dismiss(ModifyPasswordActivity.this);
                    }

                });

    }

    @Override
    public void setContentView() {
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_modify_password);
    }

}
