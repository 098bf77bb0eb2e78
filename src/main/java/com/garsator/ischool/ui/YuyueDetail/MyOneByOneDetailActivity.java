/*
 * Shows one one-to-one booking and drives its payment and live-room entry. init reads the booking
 * id and state from the launch intent, sets up the screen for that state in setControl, and asks
 * the presenter to fetch the detail, which arrives through setInfo. Paying goes from toPay to a
 * server order, then to paySuccess, which starts Alipay on a worker thread (its result returns
 * through mHandler) or WeChat (its result returns through onResp). Both successful results end in
 * toSendPay, which needs the yuyueDetail and payModel fields that toPay and paySuccess filled
 * earlier.
 */
package com.garsator.ischool.ui.YuyueDetail;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.alipay.sdk.app.PayTask;
import com.obdevio.jbase.baseactivity.BaseDetailsActivity;
import com.obdevio.jbase.uiview.LoadDialog;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.garsator.ischool.R;
import com.garsator.ischool.databinding.ActivityTeacherOrderDetailsBinding;
import com.garsator.ischool.mvp.model.BaseBean;
import com.garsator.ischool.mvp.model.bean.Zhibo.MyYuyueDetail;
import com.garsator.ischool.mvp.model.bean.Zhibo.PayModel;
import com.garsator.ischool.mvp.model.bean.Zhibo.ZhiboRoom;
import com.garsator.ischool.mvp.presenter.MyOneByOneDetailPresenter;
import com.garsator.ischool.mvp.view.ZhiboView.MyYuyeDetailView;
import com.garsator.ischool.ui.PayActivity;
import com.garsator.ischool.ui.RefundActivity;
import com.garsator.ischool.ui.dialog.PayDialgo;
import com.garsator.ischool.utils.AliAuthResult;
import com.garsator.ischool.utils.AliPayResult;
import com.garsator.ischool.utils.GlideUtils;
import com.garsator.ischool.utils.UserHelper;
import com.garsator.ischool.utils.WXPayUtil;
import com.garsator.ischool.utils.ZhiBoUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import java.util.Map;

/**
 * Implementing IWXAPIEventHandler is what lets onResp receive the WeChat payment result for the
 * order started in paySuccess.
 */
public class MyOneByOneDetailActivity extends BaseDetailsActivity<MyOneByOneDetailPresenter> implements MyYuyeDetailView, IWXAPIEventHandler {
    /**
     * Null until setContentView assigns it; every view access in this class goes through this
     * binding.
     */
    private ActivityTeacherOrderDetailsBinding mBinding;

    /**
     * The two extras are read back by init (yuyue_id) and setControl (yuyue_state), so the keys
     * must match there; for example, state 2 makes setControl label the button as a payment
     * button.
     */
    public static Intent getLaunchIntent(Context context, long yid, int state) {
        return new Intent(context, MyOneByOneDetailActivity.class)
                .putExtra("yuyue_id", yid)
                .putExtra("yuyue_state", state);
    }

    @Override
    public void getDatas(String json, String type) {

    }

    @Override
    public MyOneByOneDetailPresenter newPresenter() {
        return new MyOneByOneDetailPresenter(this);
    }

    @Override
    public void init() {
        tv_title.setText("一对一详情");
        mBinding.llPrice.setVisibility(View.VISIBLE);

        setControl();

        mPresenter.emptyParams();
        // A missing id extra falls back to 0, which is still sent, turned into a string by
        // concatenation.
        mPresenter.setParams("id", "" + getIntent().getLongExtra("yuyue_id", 0));
        requestData("http://edu-platform.example", "/training/trainingsubscribedetail/getSubscribeDetailApp", "Get_My_yuyue_Detail", "POST");

    }

    /**
     * Only states 1, 2, 4 and 5 change the layout; any other value, including the default 0,
     * leaves the layout as inflated.
     */
    void setControl() {
        switch (getIntent().getIntExtra("yuyue_state", 0)) {
            case 1:
                mBinding.txtLabelTitle.setText("我的预约");
                mBinding.btnOperation.setText("已发送预约");
                mBinding.btnOperation.setTextColor(getResources().getColor(R.color.white));
                // State 1 gets a grey button, and no click listener is attached for this state
                // anywhere in the class, so the button only shows the status.
                mBinding.btnOperation.setBackgroundColor(getResources().getColor(R.color.new_hui));
                break;
            case 2:
                mBinding.llStuTips.setVisibility(View.VISIBLE);
                mBinding.txtLabelTitle.setText("我的预约");
                mBinding.btnOperation.setText("立即支付");
                mBinding.btnOperation.setTextColor(getResources().getColor(R.color.white));
                mBinding.btnOperation.setBackgroundColor(getResources().getColor(R.color.new_bule));
                break;
            case 4:
                mBinding.txtLabelTitle.setText("一对一详情");
                mBinding.llMobile.setVisibility(View.VISIBLE);
                mBinding.lbMobile.setText( "预约老师电话：");
                mBinding.btnTuikuan.setText("申请退款");
                mBinding.btnTuikuan.setTextColor(getResources().getColor(R.color.new_black));
                mBinding.btnTuikuan.setBackgroundColor(getResources().getColor(R.color.white));
                mBinding.btnOperation.setText("进入直播间");
                mBinding.btnOperation.setTextColor(getResources().getColor(R.color.white));
                // State 4 starts grey; setInfo later turns it blue when the teacher-entry flag is
                // "1".
                mBinding.btnOperation.setBackgroundColor(getResources().getColor(R.color.new_hui));
                break;
            case 5:
                mBinding.txtLabelTitle.setText("一对一退款");
                mBinding.llMobile.setVisibility(View.VISIBLE);
                mBinding.lbMobile.setText( "预约老师电话");
                mBinding.llTuikuan.setVisibility(View.VISIBLE);
                mBinding.llTuikuanJindu.setVisibility(View.VISIBLE);
                break;
        }

    }

    @Override
    public void setContentView() {
        // DataBindingUtil inflates the layout, sets it as the content view and returns the binding
        // that every other method uses.
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_teacher_order_details);
    }

    @Override
    public void setStateCallBack(boolean success, String message) {

    }

    /**
     * Runs when the detail arrives and again from toSendPay with the status forced to 4, so the
     * status branches below re-attach listeners each time; the branches run on the status in the
     * data, not on the intent state used by setControl.
     */
    @Override
    public void setInfo(MyYuyueDetail data) {
        // 预约上课日期 //
        mBinding.txtYyDate.setText(data.getStartdate());
        //上课时间
        mBinding.txtYyTime.setText(data.getStartendtime());
        //学费；
        mBinding.txtPrice.setText(data.getPrice() + "");
        // 付款金额
        mBinding.txtYyPrice.setText(data.getPrice() + "");
        //老师名字
        mBinding.txtYdyTname.setText(data.getTname());
        //老师称号
        mBinding.txtYdyChenhao.setText(data.getChenghao());
        // 老师简介
        mBinding.txtTeacherDesc.loadHtml(data.getSynopsis());
        // 老师电话；
        mBinding.txtYyStuMobile.setText(data.getTeacherphone());
        // 支付金额
        mBinding.txtYyPrice.setText("￥" + data.getPrice());

        // 支付
        if(data.getStatus() > 2){
            // Statuses above 2, for example 4 or 5, keep the price row shown; init already made it
            // visible for every status.
            mBinding.llPrice.setVisibility(View.VISIBLE);
        }
        // 待支付
        if (data.getStatus() == 2) {
            // Status 2 means unpaid; the click hands this same detail object to toPay, which keeps
            // it for toSendPay.
            mBinding.llText.setVisibility(View.VISIBLE);
            mBinding.btnOperation.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    toPay( data);
                }
            });
        }
        // The head path is relative and gets the host prefixed; null or empty paths skip loading,
        // so the layout's own image stays.
        if ( data.getTeacherhead()!=null && !data.getTeacherhead().isEmpty()) {
            GlideUtils.loadRotundityImageView(
                    getApplicationContext(),
                    "http://edu-platform.example" + data.getTeacherhead(),
                    mBinding.txtYdyHead,
                    R.mipmap.info_img);
        }
        //申请退款金额
        mBinding.txtTkMoney.setText("￥" + data.getRefundmoney());

        mBinding.txtTuikuanDesc.setText(data.getRefundreason());
        //课前课中课后
        mBinding.llStuTips.setVisibility(View.VISIBLE);
        // Paid status: the refund button and the live-room entry are wired here.
        if (data.getStatus() == 4) {
            // The button colour changes only when the flag is "1"; the live-room listener below is
            // attached either way.
            if (data.getTeacherisentry().equals("1")) {
                mBinding.btnOperation.setBackgroundColor(getResources().getColor(R.color.new_bule));
            }
            mBinding.btnTuikuan.setVisibility(View.VISIBLE);
            mBinding.btnTuikuan.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Passes the subscribe id and the fixed "2" to the refund screen, then
                    // finishes so this detail screen is closed rather than left under it.
                    startActivity(RefundActivity.getLaunchIntent(MyOneByOneDetailActivity.this, data.getSubscribeid(),"2"));
                    finish();
                }
            });
            mBinding.btnOperation.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    getPlay(data.getSubscribeid());
                }
            });
        }
        // Statuses 1, 2 and 4 show the operation button; status 5 and others keep the layout's
        // visibility.
        if (data.getStatus() == 1||data.getStatus() == 2||data.getStatus() == 4) {
            mBinding.btnOperation.setVisibility(View.VISIBLE);
        }
    }


    /**
     * 获取直播间并进入
     */
    void getPlay(int id) {
        // Shows the loading dialog; both onSuccess and onError dismiss it, so each path of the
        // request closes it.
        LoadDialog.show(MyOneByOneDetailActivity.this);
        HttpParams params = new HttpParams();
        // Both userinfoid and userid carry the current user's id.
        params.put("userinfoid", UserHelper.getUserId() + "");
        params.put("id", id + "");
        params.put("userid", UserHelper.getUserId() + "");
        OkGo.<String>post("http://edu-platform.example/training/trainingsubscribe/getSubscribeRoomApp")
                .params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LoadDialog.dismiss(MyOneByOneDetailActivity.this);
                        // The TypeToken keeps the generic ZhiboRoom type that plain class-based
                        // parsing would lose to erasure.
                        BaseBean<ZhiboRoom> baseBean = new Gson().fromJson(response.body(), new TypeToken<BaseBean<ZhiboRoom>>() {
                        }.getType());
                        if (baseBean.isSuccess()) {
                            // On success the room data opens the live room; on failure the server
                            // message is shown instead.
                            ZhiBoUtil.StartRoom(MyOneByOneDetailActivity.this, baseBean.getData());
                        } else {
                            Toast.makeText(MyOneByOneDetailActivity.this, baseBean.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        LoadDialog.dismiss(MyOneByOneDetailActivity.this);
                    }
                });
    }
    //支付
    PayModel payModel;
    /**
     * Kept so toSendPay can update and redraw the booking after an asynchronous payment result;
     * payModel above holds the order returned by the server, including its pay number.
     */
    MyYuyueDetail yuyueDetail;

    /**
     * Opens the payment dialog and, once a pay way is chosen, creates a payment order for this
     * booking on the server.
     */
    void toPay(MyYuyueDetail data){
        yuyueDetail = data;
        PayDialgo payDialgo = new PayDialgo();
        Bundle bundle = new Bundle();
        // The dialog receives the price as a string in its arguments bundle.
        bundle.putString("price",""+data.getPrice());
        payDialgo.setArguments(bundle);
        // The chosen payWay is sent to the server; paySuccess later reads the pay way back from
        // the response to pick the SDK.
        payDialgo.show(getSupportFragmentManager(), new PayDialgo.PayCallBack() {
            @Override
            public void payCallBack(String payWay) {

                LoadDialog.show(MyOneByOneDetailActivity.this);
                String url = "http://edu-platform.example/training/pay/savePayApp";
                // Tagging with this activity groups the request under the activity in OkGo.
                OkGo.<String>post(url)
                        .tag(MyOneByOneDetailActivity.this)
                        .params("userid", UserHelper.getUserId() + "")
                        .params("money", "" + data.getPrice())
                        .params("bussnessid", "" + data.getSubscribeid())
                        .params("bussnesstype", "1")
                        .params("payway", payWay)
                        .params("paywaysecond", "1")
                        .execute(new StringCallback() {
                            @Override
                            public void onSuccess(Response<String> response) {
                                // The dialog is dismissed before parsing so it closes even when
                                // the server reports failure.
                                LoadDialog.dismiss(MyOneByOneDetailActivity.this);
                                BaseBean<PayModel> pay = new Gson().fromJson(response.body(), new TypeToken<BaseBean<PayModel>>() {
                                }.getType());
                                if (pay.isSuccess()) {
                                    paySuccess(pay);
                                } else {
                                    Toast.makeText(MyOneByOneDetailActivity.this, pay.getMsg(), Toast.LENGTH_SHORT).show();
                                }


                            }

                            @Override
                            public void onError(Response<String> response) {
                                super.onError(response);
                                LoadDialog.dismiss(MyOneByOneDetailActivity.this);

                            }
                        });
            }
        });
    }

    /**
     * Stores payModel first, because both payment branches can later reach toSendPay, which reads
     * its pay number; a pay way of "1" uses Alipay and "2" uses WeChat, and any other value starts
     * nothing.
     */
    void paySuccess(BaseBean<PayModel> bean) {
        if (bean.isSuccess()) {
            payModel = bean.getData();
            if (bean.getData().getPayway().equals("1")) {
                // PayTask.payV2 blocks until the Alipay flow ends, so it runs on a new thread and
                // hands its result map to mHandler with what = 1.
                Runnable payRunnable = new Runnable() {
                    @Override
                    public void run() {
                        PayTask alipay = new PayTask(MyOneByOneDetailActivity.this);
                        Map<String, String> result = alipay.payV2(bean.getData().getAlipaybody(), true);
                        Message msg = new Message();
                        msg.what = 1;
                        msg.obj = result;
                        mHandler.sendMessage(msg);
                    }
                };

                Thread payThread = new Thread(payRunnable);
                payThread.start();
            } else if (bean.getData().getPayway().equals("2")) {
                // No result is handled here; WeChat reports back through onResp.
                WXPayUtil.pay(MyOneByOneDetailActivity.this, bean.getData().getWxpaybody());
            }
        } else {
            Toast.makeText(MyOneByOneDetailActivity.this, bean.getMsg(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * The no-argument Handler is bound to the looper of the thread that builds the activity, so
     * results posted from the pay thread are handled on that thread, where the toasts and view
     * updates run. Case 2 handles auth results, but nothing in this class sends what = 2.
     */
    private Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1: {
                    @SuppressWarnings("unchecked")
                    AliPayResult payResult = new AliPayResult((Map<String, String>) msg.obj);
                    /**
                     * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                     */
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    String resultStatus = payResult.getResultStatus();
                    // Status "9000" goes to toSendPay, which redraws the booking as paid and
                    // confirms the payment with the server before the toast appears.
                    if (TextUtils.equals(resultStatus, "9000")) {
                        toSendPay();
                        Toast.makeText(MyOneByOneDetailActivity.this, "支付成功", Toast.LENGTH_SHORT).show();
                    } else {
                        // 判断resultStatus 为非"9000"则代表可能支付失败
                        // "8000"代表支付结果因为支付渠道原因或者系统原因还在等待支付结果确认，最终交易是否成功以服务端异步通知为准（小概率状态）
                        Toast.makeText(MyOneByOneDetailActivity.this, "支付失败", Toast.LENGTH_SHORT).show();
                    }
                    break;
                }
                case 2: {
                    @SuppressWarnings("unchecked")
                    AliAuthResult authResult = new AliAuthResult((Map<String, String>) msg.obj, true);
                    // AliAuthResult parses the map with its second argument set to true; the
                    // status and result code are both checked below.
                    String resultStatus = authResult.getResultStatus();

                    // 判断resultStatus 为“9000”且result_code
                    // 为“200”则代表授权成功
                    if (TextUtils.equals(resultStatus, "9000") && TextUtils.equals(authResult.getResultCode(), "200")) {
                        Toast.makeText(MyOneByOneDetailActivity.this,
                                "授权成功\n" + String.format("authCode:%s", authResult.getAuthCode()), Toast.LENGTH_SHORT)
                                .show();

                    } else {
                        // 其他状态值则为授权失败
                        Toast.makeText(MyOneByOneDetailActivity.this,
                                "授权失败" + String.format("authCode:%s", authResult.getAuthCode()), Toast.LENGTH_SHORT).show();

                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    /**
     * 发送支付
     */
    void toSendPay() {
        // Forces status 4 and redraws through setInfo, so the screen shows the paid layout before
        // the server confirms anything.
        yuyueDetail.setStatus(4);
        setInfo(yuyueDetail);
        LoadDialog.show(MyOneByOneDetailActivity.this);
        String url = "http://edu-platform.example/training/pay/getPayByPayNumberApp";
        // Looks up the payment by the pay number from payModel; only a failed result or a network
        // error is reported to the user.
        OkGo.<String>post(url)
                .tag(MyOneByOneDetailActivity.this)
                .params("userid", UserHelper.getUserId() + "")
                .params("paynumber", payModel.getPaynumber())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LoadDialog.dismiss(MyOneByOneDetailActivity.this);
                        BaseBean zhiboRoom = new Gson().fromJson(response.body(), new TypeToken<BaseBean>() {
                        }.getType());
                        if (!zhiboRoom.isSuccess()) {
                            Toast.makeText(MyOneByOneDetailActivity.this, zhiboRoom.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        LoadDialog.dismiss(MyOneByOneDetailActivity.this);
                        Toast.makeText(MyOneByOneDetailActivity.this, "网络连接失败", Toast.LENGTH_SHORT).show();
                    }
                });
        // Runs right after the request is queued and does not wait for its reply; Integer.parseInt
        // throws NumberFormatException if the booking type is null or not numeric.
        startActivity(PayActivity.lucherIntent(MyOneByOneDetailActivity.this, yuyueDetail.getId(), yuyueDetail.getPrice() + "",Integer.parseInt(yuyueDetail.getType())));

    }


    @Override
    public void onReq(BaseReq baseReq) {

    }

    @Override
    public void onResp(BaseResp resp) {
        // Error code 0 means success and goes to toSendPay; any other code is shown raw in a
        // dialog, and the booking stays as it was.
        Log.d("WxPay", "onPayFinish, errCode = " + resp.errCode);
        if (resp.errCode == 0) {
            toSendPay();
        } else {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("提示");
            builder.setMessage("微信支付结果：" + String.valueOf(resp.errCode));
            builder.show();
        }
    }
}
