/*
 * Shows one booking, identified by the yuyue_id launch extra, and lets the user pay for it, enter
 * its live room or ask for a refund, depending on the booking's type and detail status. init posts
 * a detail request through the presenter, and setInfo fills the views and decides what the buttons
 * do. Paying goes from PayDialgo to a save-pay request and then to paySuccess, which hands off to
 * the Alipay SDK on a worker thread or to the WeChat SDK. Both success paths end in toSendPay. The
 * fields room, payModel and teacherUserId are written by setInfo and paySuccess and read later, so
 * payment completion needs both to have run first.
 */
package com.garsator.ischool.ui;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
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
import com.garsator.ischool.databinding.ActivityOrderBinding;
import com.garsator.ischool.mvp.model.BaseBean;
import com.garsator.ischool.mvp.model.bean.Zhibo.MyYuyue;
import com.garsator.ischool.mvp.model.bean.Zhibo.PayModel;
import com.garsator.ischool.mvp.model.bean.Zhibo.ZhiboRoom;
import com.garsator.ischool.mvp.presenter.RoomPresenter;
import com.garsator.ischool.mvp.view.ZhiboView.RoomView;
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
import com.lzy.okgo.request.PostRequest;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import java.util.Map;

public class OrderActivity extends BaseDetailsActivity<RoomPresenter> implements RoomView, IWXAPIEventHandler {
    private ActivityOrderBinding mBinding;
    /**
     * The last booking passed to setInfo; toSendPay edits it and re-renders it, so it must be set
     * before any payment finishes.
     */
    MyYuyue room;
    /**
     * Set by a successful paySuccess; toSendPay reads its paynumber to confirm the payment with
     * the server.
     */
    PayModel payModel;
    /**
     * The booking's teacher user id, compared with the signed-in user in toPlay; it stays 0 until
     * setInfo runs.
     */
    int teacherUserId=0;

    /**
     * init reads yuyue_id back as a long and falls back to 0 when it is absent; yuyue_type is
     * stored as an int and is not read by this class.
     */
    public static Intent getLaunchIntent(Context context,  long yid,int yuyue_type) {
        return new Intent(context, OrderActivity.class)
                .putExtra("yuyue_id", yid).putExtra("yuyue_type", yuyue_type);
    }


    @Override
    public void getDatas(String data, String type) {

    }

    @Override
    public RoomPresenter newPresenter() {
        return new RoomPresenter(this);
    }

    @Override
    public void init() {
        mImmersionBar.transparentStatusBar();
        mImmersionBar.init();
        // The same clear-then-set sequence comes before every presenter request in this class,
        // including the pay and room-entry handlers.
        mPresenter.emptyParams();
        mPresenter.setParams("id", "" + getIntent().getLongExtra("yuyue_id", 0));
        mPresenter.setParams("userid", "" + UserHelper.getUserId());
        // The third argument is a tag string that tells this request apart from get_zhibo_room and
        // set_Zhibo_room_pay, which are used later; the fourth selects POST.
        requestData("http://school.example", "/training/trainingsubscribe/getSubscribeApp", "get_zhibo_detail", "POST");
    }

    @Override
    public void setContentView() {
        mBinding= DataBindingUtil.setContentView(this,R.layout.activity_order);
        // imgR acts as the back control and just closes the screen.
        mBinding.imgR.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

    }

    /**
     * 填充预约者教师的相关信息以及详情
     */
    @Override
    public void setInfo(MyYuyue room) {
        // Both values are kept in fields because toPlay and toSendPay run later and need the
        // teacher id and the booking.
        teacherUserId=room.getTeacheruserid();
        this.room=room;
        // The server gives relative image paths, which are prefixed with the host; when the path
        // is null or empty, no load is started and the view is left as it is.
        if(room.getTeacherhead()!=null&&!room.getTeacherhead().isEmpty()){
            GlideUtils.loadRotundityImageView(getApplication(), "http://school.example"+room.getTeacherhead(), mBinding.imgHead,  R.mipmap.info_img);
        }

        if(room.getZbcover()!=null&&!room.getZbcover().isEmpty()){
            GlideUtils.loadImageView(getApplication(), "http://school.example"+room.getZbcover(), mBinding.imgFengmian,  R.mipmap.info_img);
        }

        mBinding.txtTname.setText(room.getTname());
        mBinding.txtTchenhao.setText(room.getChenghao());
        mBinding.txtTitle.setText(room.getTitle());
        // The description and synopsis are HTML, so they go through loadHtml instead of setText.
        mBinding.txtKechengDesc.loadHtml(room.getDescription());
        mBinding.txtTime.setText(room.getStartdate());
        mBinding.txtDesc.loadHtml(room.getSynopsis());
        // Three exclusive cases decide the buttons. Type "1" enters the live room directly; a
        // detail status of 4 or more shows the room-entry or refund options; anything else,
        // including a null detail, offers payment. For example, type "2" with detail status 4
        // takes the second case, and type "2" with status 2 takes the third. A status above 4
        // matches the second case but sets up no buttons.
        if ("1".equals(room.getType())) {
            mBinding.btnPay.setVisibility(View.VISIBLE);
            mBinding.btnPay.setText("进入直播间");
            mBinding.btnPay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // This room request is sent straight through OkGo rather than the presenter;
                    // the JSON reply goes to toPlay only when its success flag is set, and
                    // otherwise its message is shown.
                    HttpParams params=new HttpParams();
                    params.put("id",""+room.getId());
                    params.put("userid",""+UserHelper.getUserId());
                    OkGo.<String>post("http://school.example/training/trainingsubscribe/getSubscribeRoomApp")
                            .params(params)
                            .execute(new StringCallback() {
                                @Override
                                public void onSuccess(Response<String> response) {
                                    showProgress(false);
                                    // The anonymous TypeToken keeps the generic ZhiboRoom type, so
                                    // Gson builds a typed data object rather than a map.
                                    BaseBean<ZhiboRoom> zhiboRoom=new Gson().fromJson(response.body(),new TypeToken<BaseBean<ZhiboRoom>>(){}.getType());
                                    if(zhiboRoom.isSuccess()){
                                        toPlay(zhiboRoom.getData());
                                    }else{
                                        Toast.makeText(OrderActivity.this,zhiboRoom.getMsg(),Toast.LENGTH_SHORT).show();
                                    }
                                }
                                @Override
                                public void onError(Response<String> response) {
                                    Toast.makeText(OrderActivity.this,"网络连接失败",Toast.LENGTH_SHORT).show();
                                }
                            });

                }
            });
        }else if(room.getDetail()!=null&&room.getDetail().getStatus()>=4){
            if(room.getDetail().getStatus()==4){
                mBinding.btnOperation.setText("进入直播");
                mBinding.btnOperation.setVisibility(View.VISIBLE);
                // With teacherisentry "0", btnOperation is greyed out with no click handler and
                // btnPay becomes the refund button. With "1", btnOperation turns blue and enters
                // the room. Any other value leaves btnOperation visible with no handler.
                if(room.getDetail().getTeacherisentry().equals("0")){

                    mBinding.btnPay.setVisibility(View.VISIBLE);
                    mBinding.btnPay.setText("申请退款");
                    mBinding.btnPay.setBackgroundColor(this.getResources().getColor(R.color.white));
                    mBinding.btnPay.setTextColor(this.getResources().getColor(R.color.new_black));
                    mBinding.btnPay.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // RefundActivity receives the booking id and its type string; finish
                            // removes this screen, so pressing back from the refund does not land
                            // here.
                            startActivity(RefundActivity.getLaunchIntent(OrderActivity.this,room.getId(),room.getType()));
                            finish();
                        }
                    });
                    mBinding.btnOperation.setBackgroundColor(this.getResources().getColor(R.color.new_hui));
                }else if(room.getDetail().getTeacherisentry().equals("1")){
                    mBinding.btnOperation.setBackgroundColor(this.getResources().getColor(R.color.new_bule));

                    mBinding.btnOperation.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                            // Unlike the type "1" path, this room request goes through the
                            // presenter under the tag get_zhibo_room, and it sends the user id as
                            // both userinfoid and userid.
                            mPresenter.emptyParams();
                            mPresenter.setParams("userinfoid",""+UserHelper.getUserId());
                            mPresenter.setParams("id", ""+room.getId());
                            mPresenter.setParams("userid", ""+UserHelper.getUserId());
                            requestData("http://school.example", "/training/trainingsubscribe/getSubscribeRoomApp", "get_zhibo_room", "POST");
                        }
                    });
                }

            }
        }else{
            mBinding.btnPay.setText("立即支付");
            mBinding.btnPay.setVisibility(View.VISIBLE);
            mBinding.llText.setVisibility(View.VISIBLE);
            // The price is concatenated onto an empty string so that a numeric value can be set as
            // text.
            mBinding.txtPrice.setText(""+room.getPrice());
            mBinding.btnPay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    toPay(room);
                }
            });
        }


    }
    /**
     * A guest gets a dialog that offers login and no request is made. A logged-in user gets
     * PayDialgo, which receives the price as a string argument, and the pay way picked there is
     * sent as payway in the save-pay request.
     */
    void toPay(MyYuyue room){
        if(!UserHelper.isLogin()){
            AlertDialog.Builder dialog = new AlertDialog.Builder(this);
            dialog.setTitle("提示");
            dialog.setMessage("请登录后进行预约");
            dialog.setPositiveButton("去登录", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    startActivity(new Intent(OrderActivity.this,LoginActivity.class));
                }
            });
            dialog.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            dialog.show();
        }else{
            PayDialgo payDialgo=new PayDialgo();
            Bundle bundle=new Bundle();
            bundle.putString("price",""+room.getPrice());
            payDialgo.setArguments(bundle);
            payDialgo.show(getSupportFragmentManager(), new PayDialgo.PayCallBack() {
                     @Override
                     public void payCallBack(String payWay) {

                     HttpParams params=new HttpParams();
                     // For example, a price of 9.9 for booking 12 paid with way "1" sends money
                     // "9.9", bussnessid "12", bussnesstype "1", payway "1" and paywaysecond "1".
                     mPresenter.emptyParams();
                     mPresenter.setParams("userid", ""+UserHelper.getUserId());
                     mPresenter.setParams("money", "" + room.getPrice());
                     mPresenter.setParams("bussnessid", "" + room.getId());
                     mPresenter.setParams("bussnesstype", "1");
                    mPresenter.setParams("payway", payWay);
                    mPresenter.setParams("paywaysecond", "1");


                     requestData("http://school.example", "/training/pay/savePayApp", "set_Zhibo_room_pay", "POST");




                     }
                 }
            );
        }
    }

    /**
     * The branch follows the payway in the server's PayModel: "1" runs the Alipay SDK, "2" runs
     * the WeChat SDK, and any other value does nothing. payModel is stored first because both
     * routes end in toSendPay, which reads its paynumber.
     */
    @Override
    public void paySuccess(BaseBean<PayModel> bean) {
        if(bean.isSuccess()){
            payModel=bean.getData();
            if(bean.getData().getPayway().equals("1")){

                // payV2 blocks until the Alipay flow ends, so it runs on a new thread. The result
                // map is posted as message what=1 to mHandler, which was created with the activity
                // on the main thread and so handles it there.
                Runnable payRunnable = new Runnable() {

                    @Override
                    public void run() {
                        PayTask alipay = new PayTask(OrderActivity.this);
                        // The second argument asks the SDK to show its own loading indicator while
                        // it works.
                        Map<String, String> result = alipay.payV2(bean.getData().getAlipaybody(), true);
                        Message msg = new Message();
                        msg.what = 1;
                        msg.obj = result;
                        mHandler.sendMessage(msg);
                    }
                };

                Thread payThread = new Thread(payRunnable);
                payThread.start();
            }else if(bean.getData().getPayway().equals("2")){
                // No result is returned here; a WeChat response is handled by this class's onResp,
                // where errCode 0 leads to toSendPay.
                WXPayUtil.pay(this,bean.getData().getWxpaybody());
            }
        }else{
            Toast.makeText(this,bean.getMsg(),Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Dispatches on msg.what: 1 carries the payment result map from the pay thread, 2 an auth
     * result map, and any other value is ignored.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1: {
                    @SuppressWarnings("unchecked")
                    AliPayResult payResult = new AliPayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        toSendPay();
                        Toast.makeText(OrderActivity.this, "支付成功", Toast.LENGTH_SHORT).show();

                    } else {
                        Toast.makeText(OrderActivity.this, "支付失败", Toast.LENGTH_SHORT).show();
                    }
                    break;
                }
                case 2: {
                    @SuppressWarnings("unchecked")
                    AliAuthResult authResult = new AliAuthResult((Map<String, String>) msg.obj, true);
                    String resultStatus = authResult.getResultStatus();

                    // 判断resultStatus 为“9000”且result_code
                    // 为“200”则代表授权成功
                    if (TextUtils.equals(resultStatus, "9000") && TextUtils.equals(authResult.getResultCode(), "200")) {
                        Toast.makeText(OrderActivity.this,
                                "授权成功\n" + String.format("authCode:%s", authResult.getAuthCode()), Toast.LENGTH_SHORT).show();
                    } else {
                        // 其他状态值则为授权失败
                        Toast.makeText(OrderActivity.this,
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
     * Sets status 4 on the local booking and re-runs setInfo, then asks the server to confirm the
     * payment by paynumber. PayActivity is started straight away without waiting for that reply.
     * It needs room from setInfo and payModel from paySuccess, and the booking type must be a
     * numeric string for parseInt.
     */
    void toSendPay() {
        room.setStatus(4);
        setInfo(room);
        LoadDialog.show(this);
         String url = "http://school.example/training/pay/getPayByPayNumberApp";
         // Tagging the request with this activity lets OkGo cancel it by that tag.
         PostRequest postRequest = OkGo.post(url).tag(this);
         postRequest.params("userid", "" + UserHelper.getUserId());
        postRequest.params("paynumber", payModel.getPaynumber());
         postRequest.execute(new StringCallback() {
             @Override
             public void onSuccess(Response<String> response) {
                 LoadDialog.dismiss(OrderActivity.this);

                 // Only the success flag and message are read, so the raw BaseBean type is enough
                 // here.
                 BaseBean zhiboRoom=new Gson().fromJson(response.body(),new TypeToken<BaseBean>(){}.getType());
                 if(!zhiboRoom.isSuccess()){
                     Toast.makeText(OrderActivity.this,zhiboRoom.getMsg(),Toast.LENGTH_SHORT).show();
                 }

             }
             @Override
             public void onError(Response<String> response) {
                 LoadDialog.dismiss(OrderActivity.this);
                 Toast.makeText(OrderActivity.this,"网络连接失败",Toast.LENGTH_SHORT).show();
             }

         });
        startActivity(PayActivity.lucherIntent(this,room.getId(),""+room.getPrice(),Integer.parseInt(room.getType())));
    }

    @Override
    public void onReq(BaseReq baseReq) {

    }

    @Override
    public void onResp(BaseResp resp) {

        // errCode 0 is the WeChat SDK's success code; any other code is shown in a dialog as its
        // raw number.
        Log.d("WxPay", "onPayFinish, errCode = " + resp.errCode);
        if(resp.errCode == 0 ){
            toSendPay();
        }else {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("提示");
            builder.setMessage("微信支付结果：" + String.valueOf(resp.errCode));
            builder.show();
        }
    }

    @Override
    public void toPlay(ZhiboRoom room) {
        // getUserId returns a string, so the teacher id is turned into text before comparing; for
        // example, "57" against 57 matches and opens the room through StartRoomForRZ, and every
        // other user goes through StartRoom.
        if(UserHelper.getUserId().equals(""+teacherUserId)){
            ZhiBoUtil.StartRoomForRZ(this,room);
        }else{
            ZhiBoUtil.StartRoom(this,room);
        }
    }
}
