/*
 * Runs login, registration and password recovery on one screen by switching between two panels.
 * The login panel validates account and password, then sends them through the presenter with an
 * MD5-hashed password and device and push details. login() is the presenter's callback, which
 * closes the screen. The second panel is shared by registration and recovery, and isRegister
 * decides which request its buttons send. The code button posts one of two SMS endpoints and
 * starts a 60-second countdown on success. register and backPassword validate fields in a fixed
 * order and post directly with OkGo. On success they return to the login panel.
 */
package com.garsator.ischool.ui;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Build;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.baidu.android.pushservice.PushManager;
import com.baidu.push.Utils;
import com.obdevio.jbase.baseactivity.BaseDetailsActivity;
import com.garsator.ischool.R;
import com.garsator.ischool.databinding.ActivityLoginBinding;
import com.garsator.ischool.mvp.presenter.LoginPresenter;
import com.garsator.ischool.mvp.view.ILoginV;
import com.garsator.ischool.ui.personal.AboutActivity;
import com.garsator.ischool.utils.MD5Util;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginActivity extends BaseDetailsActivity<LoginPresenter> implements ILoginV,View.OnClickListener{

    private ActivityLoginBinding mBinding;
    /**
     * Read from the "main" intent extra; it decides whether login() reports a result back to the
     * caller.
     */
    private boolean isMain;
    /**
     * Mode of the shared second panel: true for registration, false for password recovery. Only
     * go_register and back_password change it.
     */
    private boolean isRegister;
    /**
     * Created in initViews and cancelled in onDestroy; it disables the code button for 60 seconds
     * after a successful send.
     */
    private CountDownTimer mCountDownTimer;
    @Override
    public void init() {
        mImmersionBar.transparentStatusBar();
        mImmersionBar.init();
        initViews();

        // Push work is stopped and then started again, with the key that Utils.getMetaValue
        // returns for "api_key".
        PushManager.stopWork(this);
        PushManager.startWork(this,
                0,
                Utils.getMetaValue(this, "api_key"));

        mBinding.btnLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                  // Checks run in order, and only the first failing check shows its toast.
                  // Whitespace-only input passes, because only an exact empty string is rejected.
                  if (mBinding.mobile.getText().toString().equals("")){
                      Toast.makeText(LoginActivity.this, "请输入账号", Toast.LENGTH_LONG).show();
                  }else if (mBinding.password.getText().toString().equals("")){
                      Toast.makeText(LoginActivity.this, "请输入密码", Toast.LENGTH_LONG).show();
                  }else {
                      // Params are cleared first, so a retried login never carries values from an
                      // earlier attempt.
                      mPresenter.emptyParams();
                      mPresenter.setParams("mobile",mBinding.mobile.getText().toString());
                      // Only the MD5Util hash of the password is put in the params.
                      mPresenter.setParams("password", MD5Util.encrypt(mBinding.password.getText().toString()));
                      mPresenter.setParams("apptype","1");
                      // String concatenation turns channelId into the registrationid text.
                      mPresenter.setParams("registrationid",Utils.channelId + "");
                      // The device name is brand and model joined by an underscore.
                      mPresenter.setParams("devicename", Build.BRAND + "_" + Build.MODEL);

                      requestData("http://zhihui.campus.example","/smartcampus/service/userinfo/login","login","POST");

                  }

            }
        });

    }

    @Override
    public void setContentView() {
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_login);

    }

    @Override
    public LoginPresenter newPresenter() {
        return new LoginPresenter(this);
    }

    @Override
    public void getDatas(String json, String type) {

    }
    @Override
    public void login() {

        if (isMain){
            Intent intent = new Intent();
            intent.putExtra("login",true);
            setResult(RESULT_OK,intent);
            finish();
        }else {
            finish();
        }
    }

    /**
     * The type argument selects the endpoint. "0" posts sendZbMsg with mobile, mobiletype and
     * type; any other value posts sendBpMsg with mobile only. btn_yzm passes "0" in registration
     * mode and "1" in recovery mode.
     */
    public void sendMsg(String mobiletype, final String type){
        if (mBinding.phone.getText().toString().equals("")){
            Toast.makeText(LoginActivity.this, "请输入手机号", Toast.LENGTH_SHORT).show();
        }else if (type.equals("0")){

            OkGo.<String>post("http://zhihui.campus.example/smartcampus/service/userinfo/sendZbMsg").tag(this)
                    .params("mobile",mBinding.phone.getText().toString() )
                    .params("mobiletype",mobiletype)
                    .params("type",type)
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            try {
                                JSONObject jsonObject = new JSONObject(response.body());
                                // Status "0" means sent. The button is disabled and the countdown
                                // started, so it cannot be pressed again until onFinish.
                                if (jsonObject.optString("status" ).equals("0")){
                                   Toast.makeText(LoginActivity.this, "发送成功", Toast.LENGTH_SHORT).show();
                                    // This endpoint's message sits under "data". If "data" is
                                    // missing, getJSONObject throws JSONException and the
                                    // server-error toast is shown.
                                    code = jsonObject.getJSONObject("data").optString("msg");
                                    mBinding.btnYzm.setEnabled(false);
                                    mCountDownTimer.start();
                                }else {
                                    code = jsonObject.getJSONObject("data").optString("msg");
                                    Toast.makeText(LoginActivity.this,code, Toast.LENGTH_SHORT).show();
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                                Toast.makeText(LoginActivity.this, "服务器异常", Toast.LENGTH_SHORT).show();
                            }
                        }

                        @Override
                        public void onError(Response<String> response) {
                            Toast.makeText(LoginActivity.this, "网络连接异常,发送失败", Toast.LENGTH_SHORT).show();
                        }
                    });
        }else {
            OkGo.<String>post("http://zhihui.campus.example/smartcampus/service/userinfo/sendBpMsg").tag(this)
                    .params("mobile",mBinding.phone.getText().toString() )
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            try {
                                JSONObject jsonObject = new JSONObject(response.body());
                                if (jsonObject.optString("status" ).equals("0")){
                                    Toast.makeText(LoginActivity.this, "发送成功", Toast.LENGTH_SHORT).show();
                                    mBinding.btnYzm.setEnabled(false);
                                    mCountDownTimer.start();
                                }else {
                                    // This endpoint's failure message is read from the top-level
                                    // "msg", unlike the branch above.
                                    code = jsonObject.optString("msg");
                                    Log.d("data",response.body());
                                    Toast.makeText(LoginActivity.this,code, Toast.LENGTH_SHORT).show();
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                                Toast.makeText(LoginActivity.this, "服务器异常", Toast.LENGTH_SHORT).show();
                            }
                        }

                        @Override
                        public void onError(Response<String> response) {
                            Toast.makeText(LoginActivity.this, "网络连接异常,发送失败", Toast.LENGTH_SHORT).show();
                        }
                    });
        }
    }
    /**
     * Last message text taken from a code response. The sendZbMsg branch sets it on both outcomes;
     * the sendBpMsg branch sets it only on failure.
     */
    private String code  = "";
    /**
     * Checks phone, code, password, invitation code and agreement in that order, stopping at the
     * first failure. It then posts the hashed password with the SMS code.
     */
    public void register(){
        if (mBinding.phone.getText().toString().equals("")){
            Toast.makeText(LoginActivity.this, "请输入手机号", Toast.LENGTH_SHORT).show();
        }else if (mBinding.yzm.getText().toString().equals("")){
            Toast.makeText(LoginActivity.this, "请输入验证码", Toast.LENGTH_SHORT).show();
        }else if (mBinding.mima.getText().toString().equals("")){
            Toast.makeText(LoginActivity.this, "请输入密码", Toast.LENGTH_SHORT).show();
        }else if (!mBinding.txtYaoqingma.getText().toString().equals("") && mBinding.txtYaoqingma.getText().toString().length() != 6){
            Toast.makeText(this, "请输入6位有效邀请码", Toast.LENGTH_LONG).show();
        }else if (!isXZ){
            Toast.makeText(this, "请阅读并同意《用户注册协议》", Toast.LENGTH_LONG).show();
        }else {
            OkGo.<String>post("http://zhihui.campus.example/smartcampus/service/userinfo/register").tag(this)
                    .params("mobile",mBinding.phone.getText().toString())
                    .params("password",MD5Util.encrypt(mBinding.mima.getText().toString()))
                    .params("msg",mBinding.yzm.getText().toString())
                    .params("refereecode",mBinding.txtYaoqingma.getText().toString())
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {

                            try {
                                JSONObject jsonObject = new JSONObject(response.body());
                                if (jsonObject.optString("status").equals("0")){
                                    Toast.makeText(LoginActivity.this, "注册成功", Toast.LENGTH_SHORT).show();
                                    // On success the login panel is shown again; the entered
                                    // fields are left as they were.
                                    mBinding.ll.setVisibility(View.VISIBLE);
                                    mBinding.llRegister.setVisibility(View.GONE);
                                }else {
                                    Toast.makeText(LoginActivity.this, jsonObject.optString("msg"), Toast.LENGTH_SHORT).show();
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                                Toast.makeText(LoginActivity.this, "服务器异常", Toast.LENGTH_SHORT).show();
                            }

                        }

                        @Override
                        public void onError(Response<String> response) {
                            Toast.makeText(LoginActivity.this, "服务器异常", Toast.LENGTH_SHORT).show();
                        }
                    });

        }

    }
    /**
     * Uses the same checks as register, without the invitation and agreement checks, and posts the
     * new hashed password with the SMS code.
     */
    public void backPassword(){
        if (mBinding.phone.getText().toString().equals("")){
            Toast.makeText(LoginActivity.this, "请输入手机号", Toast.LENGTH_SHORT).show();
        }else if (mBinding.yzm.getText().toString().equals("")){
            Toast.makeText(LoginActivity.this, "请输入验证码", Toast.LENGTH_SHORT).show();
        }else if (mBinding.mima.getText().toString().equals("")){
            Toast.makeText(LoginActivity.this, "请输入密码", Toast.LENGTH_SHORT).show();
        }else {
            OkGo.<String>post("http://zhihui.campus.example/smartcampus/service/userinfo/backPassword").tag(this)
                    .params("mobile",mBinding.phone.getText().toString())
                    .params("password",MD5Util.encrypt(mBinding.mima.getText().toString()))
                    .params("msg",mBinding.yzm.getText().toString())
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            try {
                                JSONObject jsonObject =  new JSONObject(response.body());
                                if (jsonObject.optString("status").equals("0")){
                                    Toast.makeText(LoginActivity.this, "密码修改成功", Toast.LENGTH_SHORT).show();
                                    mBinding.ll.setVisibility(View.VISIBLE);
                                    mBinding.llRegister.setVisibility(View.GONE);
                                }else {
                                    Toast.makeText(LoginActivity.this, jsonObject.optString("msg"), Toast.LENGTH_SHORT).show();
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                                Toast.makeText(LoginActivity.this, "服务器异常", Toast.LENGTH_SHORT).show();
                            }
                        }

                        @Override
                        public void onError(Response<String> response) {
                            Toast.makeText(LoginActivity.this, "服务器异常", Toast.LENGTH_SHORT).show();
                        }
                    });
        }
    }
    @Override
    protected void onDestroy() {
        // The timer is created in initViews, so init must have run before this point. Cancelling
        // stops ticks from touching views after destroy.
        mCountDownTimer.cancel();
        super.onDestroy();
    }

    public void initViews(){
        isMain = getIntent().getBooleanExtra("main",false);
        // Counts 60000 ms in 1000 ms steps. Integer division shows whole seconds, so 45300 ms left
        // displays 45.
        mCountDownTimer = new CountDownTimer(1000*60,1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                 mBinding.btnYzm.setText(millisUntilFinished/1000+"秒后重试");
            }

            @Override
            public void onFinish() {
                // When the count ends, the original label comes back and the button is enabled
                // again.
                mBinding.btnYzm.setText("获取验证码");
                mBinding.btnYzm.setEnabled(true);
            }
        };
        // All of these clicks are routed to onClick, which switches on the view id.
        mBinding.goRegister.setOnClickListener(this);
        mBinding.goLogin.setOnClickListener(this);
        mBinding.btnYzm.setOnClickListener(this);
        mBinding.btnRegister.setOnClickListener(this);
        mBinding.backPassword.setOnClickListener(this);
        mBinding.xuanze.setOnClickListener(this);
        mBinding.tvXieyi.setOnClickListener(this);
    }
    /**
     * Agreement checkbox state, toggled by xuanze and checked by register.
     */
    private boolean isXZ = true;
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.go_register:
                // Enters registration mode and shows the agreement and invitation fields that
                // recovery mode hides.
                isRegister = true;
                mBinding.ll.setVisibility(View.GONE);
                mBinding.llRegister.setVisibility(View.VISIBLE);
                mBinding.btnRegister.setText("注    册");
                mBinding.xieyi.setVisibility(View.VISIBLE);
                mBinding.txtYaoqingma.setVisibility(View.VISIBLE);
                mBinding.txtYaoqingmaLabel.setVisibility(View.VISIBLE);
                break;
            case R.id.go_login:
                // Only swaps the panels; isRegister keeps its last value.
                mBinding.ll.setVisibility(View.VISIBLE);
                mBinding.llRegister.setVisibility(View.GONE);
                break;
            case R.id.btn_yzm:
                // mobiletype is always "0"; the type follows the current mode.
                sendMsg("0",isRegister?"0":"1");
                break;
            case R.id.btn_register:
               // One button serves both modes, and isRegister chooses the request.
               if (isRegister){
                   // 注册
                   register();
               }else {
                   // 找回密码
                           backPassword();
               }
                break;
            case R.id.back_password:
                isRegister = false;
                mBinding.txtYaoqingma.setVisibility(View.GONE);
                mBinding.txtYaoqingmaLabel.setVisibility(View.GONE);
                mBinding.ll.setVisibility(View.GONE);
                mBinding.llRegister.setVisibility(View.VISIBLE);
                mBinding.btnRegister.setText("找回密码");
                // INVISIBLE hides the agreement row but keeps its space, whereas the invitation
                // fields are removed with GONE.
                mBinding.xieyi.setVisibility(View.INVISIBLE);

                break;
            case R.id.xuanze:
                // Each tap flips isXZ and swaps the checkbox image to match.
                if (isXZ){
                    mBinding.img.setImageResource(R.mipmap.xuanze_yuan);
                    isXZ = false;
                }else {
                    mBinding.img.setImageResource(R.mipmap.xuanze_lan);
                    isXZ = true;
                }
                break;
            case R.id.tv_xieyi:
                // Opens AboutActivity with the agreement title and 0 as its arguments.
                startActivity(AboutActivity.getLaunchIntent(this,"用户注册协议",0));

                break;

        }
    }

}
