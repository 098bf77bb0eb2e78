/*
 * Loads a video lesson's details from the server and fills the screen. It then either plays the
 * video, or, when the lesson has a price and the user has not bought it, shows a pay button first.
 * Payment runs from the login check, through PayDialgo and the savePayApp request, to paySuccess.
 * That step hands off either to Alipay's PayTask on a worker thread, whose result comes back to
 * the main thread through mHandler, or to WXPayUtil, whose outcome arrives in onResp. A successful
 * payment calls toSendPay, which reloads the details through getVideo so the purchased lesson
 * reaches settingVideo. Resume, pause, destroy and back presses are passed to whichever player is
 * on screen, the full-window one when it exists.
 */
package com.garsator.ischool.ui.mk;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.alipay.sdk.app.PayTask;
import com.obdevio.jbase.baseactivity.BaseDetailsActivity;
import com.obdevio.jbase.uiview.LoadDialog;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.garsator.ischool.R;
import com.garsator.ischool.databinding.ActivityMkDetailsBinding;
import com.garsator.ischool.datas.MKDatas;
import com.garsator.ischool.mvp.model.BaseBean;
import com.garsator.ischool.mvp.model.bean.Zhibo.PayModel;
import com.garsator.ischool.mvp.presenter.MainPresenter;
import com.garsator.ischool.mvp.view.IMainV;
import com.garsator.ischool.ui.LoginActivity;
import com.garsator.ischool.ui.dialog.PayDialgo;
import com.garsator.ischool.utils.AliAuthResult;
import com.garsator.ischool.utils.AliPayResult;
import com.garsator.ischool.utils.GlideUtils;
import com.garsator.ischool.utils.UserHelper;
import com.garsator.ischool.utils.WXPayUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;
import com.shuyu.gsyvideoplayer.listener.LockClickListener;
import com.shuyu.gsyvideoplayer.utils.GSYVideoType;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import java.util.Map;

/**
 * Implementing IWXAPIEventHandler is what gives this activity the onResp callback for WeChat pay
 * results.
 */
public class MKDetailsActivity extends BaseDetailsActivity<MainPresenter> implements IMainV, IWXAPIEventHandler {
    /**
     * Becomes true only in onPrepared, and onDestroy releases the player only when it is set.
     */
    private boolean isPlay;
    private boolean isPause;

    /**
     * Stays null until settingVideo runs, which is why the callbacks and lifecycle methods check
     * it for null.
     */
    private OrientationUtils orientationUtils;

    private GSYVideoOptionBuilder gsyVideoOptionBuilder;

    private boolean cache;

    /**
     * The v_id extra is read later, both as the lesson id in getVideo and as bussnessid in the
     * payment request.
     */
    public static Intent getLaunchIntent(Context from,String vid){
        return new Intent(from,MKDetailsActivity.class).putExtra("v_id",vid);
    }
    /**
     * Assigned in setContentView(); init() and every callback read views through it.
     */
    private ActivityMkDetailsBinding mBinding;


    @Override
    public void getDatas(String data, String flag) {

    }

    @Override
    public MainPresenter newPresenter() {
        return new MainPresenter(this);
    }

    @Override
    public void init() {
        mImmersionBar.transparentStatusBar();
        mImmersionBar.init();
        mBinding.imgR.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mBinding.llPl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Shows the dialog_pl layout as a plain dialog; no listeners are attached to its
                // views here.
                AlertDialog.Builder ab=new AlertDialog.Builder(MKDetailsActivity.this);
                ab.setView(R.layout.dialog_pl).create();
                ab.show();
            }
        });
        // Runs last, so the header buttons are already wired before the details arrive.
        getVideo();
    }

    @Override
    public void setContentView() {
        mBinding= DataBindingUtil.setContentView(this,R.layout.activity_mk_details);
    }

    /**
     * Posts the lesson id and user id. A status of "0" fills the views and chooses between the pay
     * bar and the player; any other status shows the server's msg. Both the success and error
     * callbacks dismiss LoadDialog, which toSendPay shows before calling this.
     */
    void getVideo(){
        OkGo.<String>post("http://school.example/training/data/videoinfoApp")
                .tag(this)
                .params("id",getIntent().getStringExtra("v_id"))
                .params("userinfoid",UserHelper.getUserId())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(final Response<String> response) {
                        LoadDialog.dismiss(MKDetailsActivity.this);
                        final MKDatas data=new Gson().fromJson(response.body(),new TypeToken<MKDatas>(){}.getType());
                        if(data.getStatus().equals("0")){
                            mBinding.txtTname.setText(data.getData().getTeacher());
                            mBinding.txtVideoDesc.loadHtml(data.getData().getSynopsis());
                            mBinding.txtDesc.loadHtml(data.getData().getTsynopsis());
                            mBinding.txtTchenhao.setText(data.getData().getPtname());
                            GlideUtils.loadImageView(MKDetailsActivity.this, "http://school.example"+data.getData().getCover(),mBinding.imgFengmian);
                            // A price of 30 with isbuy 0 shows the pay bar. A price of 30 with
                            // isbuy 1, or a price of 0, goes straight to the player.
                            if(data.getData().getPrice()>0&&data.getData().getIsbuy()==0){
                                mBinding.llOpt.setVisibility(View.VISIBLE);
                                mBinding.txtPrice.setText(""+data.getData().getPrice());
                                mBinding.btnPay.setVisibility(View.VISIBLE);
                                // The listener keeps this response's DataBean, so toPay sends the
                                // price from the most recent load.
                                mBinding.btnPay.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        toPay(data.getData());
                                    }
                                });
                            }else{
                                settingVideo(data.getData().getUrl(),data.getData().getTitle(),"http://school.example"+data.getData().getCover());
                            }
                        }else{
                            Toast.makeText(MKDetailsActivity.this, data.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        LoadDialog.dismiss(MKDetailsActivity.this);
                    }
                });
    }

    /**
     * A user who is not logged in only gets a prompt that opens LoginActivity. Nothing here runs
     * the payment again after login, so the pay button must be tapped once more.
     */
    void toPay(final MKDatas.DataBean data){
        if(!UserHelper.isLogin()){
            android.app.AlertDialog.Builder dialog=new android.app.AlertDialog.Builder(this);
            dialog.setTitle("提示");
            dialog.setMessage("请登录后进行购买");
            dialog.setPositiveButton("去登录", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    startActivity(new Intent(MKDetailsActivity.this,LoginActivity.class));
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
            // The price reaches PayDialgo as a string argument. The dialog reports the chosen
            // payway back through PayCallBack.
            PayDialgo payDialgo=new PayDialgo();
            Bundle bundle=new Bundle();
            bundle.putString("price",""+data.getPrice());
            payDialgo.setArguments(bundle);
            payDialgo.show(getSupportFragmentManager(), new PayDialgo.PayCallBack() {
                @Override
                public void payCallBack(String payway) {
                    // Shown before the request and dismissed in both onSuccess and onError, so it
                    // closes on either outcome.
                    LoadDialog.show(MKDetailsActivity.this);
                    // money is the lesson price as text, bussnessid is the v_id extra,
                    // bussnesstype is fixed at "4" and paywaysecond at "1".
                    OkGo.<String>post("http://school.example/training/pay/savePayApp")
                            .tag(MKDetailsActivity.this)
                            .params("userid",""+UserHelper.getUserId())
                            .params("money",""+data.getPrice())
                            .params("bussnessid",getIntent().getStringExtra("v_id"))
                            .params("bussnesstype","4")
                            .params("payway",payway)// 1支付宝  2微信
                            .params("paywaysecond","1")
                            .execute(new StringCallback() {
                                @Override
                                public void onSuccess(Response<String> response) {
                                    LoadDialog.dismiss(MKDetailsActivity.this);
                                    BaseBean<PayModel> bean=new Gson().fromJson(response.body(),new TypeToken<BaseBean<PayModel>>(){}.getType());
                                    if(bean.isSuccess()){
                                        paySuccess(bean);
                                    }else{
                                        Toast.makeText(MKDetailsActivity.this, bean.getMsg(), Toast.LENGTH_SHORT).show();
                                    }
                                }

                                @Override
                                public void onError(Response<String> response) {
                                    super.onError(response);
                                    LoadDialog.dismiss(MKDetailsActivity.this);
                                }
                            });
                }
            });
        }
    }

    /**
     * Branches on the payway the server sends back, not on the one the user picked. A value other
     * than "1" or "2" starts no payment and shows nothing.
     */
    void paySuccess(final BaseBean<PayModel> bean){
        if(bean.isSuccess()){
            if(bean.getData().getPayway().equals("1")){
                // payV2 blocks until the Alipay flow ends, so it runs on a new thread. The true
                // argument asks the SDK to show its own loading UI. The result map is posted as
                // what=1 so that the toasts and reload run on the main thread.
                Runnable payRunnable = new Runnable() {
                    @Override
                    public void run() {
                        PayTask alipay = new PayTask(MKDetailsActivity.this);
                        Map<String, String> result = alipay.payV2(bean.getData().getAlipaybody(), true);
                        Message msg = new Message();
                        msg.what = 1;
                        msg.obj = result;
                        mHandler.sendMessage(msg);
                    }
                };
                Thread payThread = new Thread(payRunnable);
                payThread.start();
            }else if (bean.getData().getPayway().equals("2")){
                WXPayUtil.pay(MKDetailsActivity.this,bean.getData().getWxpaybody());
            }
        }else{
            Toast.makeText(this, bean.getMsg(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * A Handler built with no arguments binds to the looper of the thread that creates it, here
     * the main thread during activity construction.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1: {
                    @SuppressWarnings("unchecked")
                    AliPayResult payResult = new AliPayResult((Map<String, String>) msg.obj);
                    payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        toSendPay();
                        Toast.makeText(MKDetailsActivity.this, "支付成功", Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(MKDetailsActivity.this, "支付失败", Toast.LENGTH_SHORT).show();
                    }
                    break;
                }
                // Shows the authCode in the toast whether authorization succeeds or fails.
                case 2: {
                    @SuppressWarnings("unchecked")
                    AliAuthResult authResult = new AliAuthResult((Map<String, String>) msg.obj, true);
                    String resultStatus = authResult.getResultStatus();
                    // 判断resultStatus 为“9000”且result_code 为“200”则代表授权成功
                    if (TextUtils.equals(resultStatus, "9000") && TextUtils.equals(authResult.getResultCode(), "200")) {
                        Toast.makeText(MKDetailsActivity.this,
                                "授权成功\n" + String.format("authCode:%s", authResult.getAuthCode()), Toast.LENGTH_SHORT)
                                .show();
                    }
                    else {
                        // 其他状态值则为授权失败
                        Toast.makeText(MKDetailsActivity.this,
                                "授权失败" + String.format("authCode:%s", authResult.getAuthCode()), Toast.LENGTH_SHORT).show();

                    }
                    break;
                }
                default:
                    break;
            }
        };
    };

    /**
     * Shows the loading dialog that getVideo's callbacks dismiss. When the reloaded details report
     * a price of 0 or an isbuy other than 0, onSuccess moves to settingVideo instead of showing
     * the pay bar.
     */
    void toSendPay(){
        LoadDialog.show(this);
        getVideo();
    }


    @Override
    public void onReq(BaseReq baseReq) {

    }

    /**
     * An errCode of 0 reloads the lesson. Any other value is shown raw in a dialog, so -2 appears
     * as "微信支付结果：-2".
     */
    @Override
    public void onResp(BaseResp baseResp) {
        if(baseResp.errCode==0){
            toSendPay();
        }else{
            android.app.AlertDialog.Builder builder=new android.app.AlertDialog.Builder(this);
            builder.setTitle("提示");
            builder.setMessage("微信支付结果："+String.valueOf(baseResp.errCode));
            builder.show();
        }

    }

    /**
     * Makes the player visible and sets it up for url. Orientation handling stays disabled until
     * onPrepared, so the screen does not rotate before the video is ready. The thumbnail uses the
     * fallback resource only when imgurl is null or empty.
     */
    private void settingVideo(String url,String title,String imgurl) {
        mBinding.detailPlayer.setVisibility(View.VISIBLE);
        orientationUtils = new OrientationUtils(this, mBinding.detailPlayer);
        orientationUtils.setEnable(false);
        ImageView imageView = new ImageView(this);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        if(imgurl==null||imgurl.isEmpty()){
            imageView.setImageResource(R.mipmap.fengmian);
        }else {
            GlideUtils.loadImageView(this,imgurl,imageView);
        }

        mBinding.detailPlayer.getTitleTextView().setVisibility(View.GONE);
        mBinding.detailPlayer.getBackButton().setVisibility(View.GONE);

        // The options turn on touch gestures and full-screen locking, turn off automatic rotation
        // and the full-screen animation, and cache the video while it plays. Preparing enables
        // orientation and sets isPlay; leaving full screen returns to portrait.
        gsyVideoOptionBuilder = new GSYVideoOptionBuilder();
        gsyVideoOptionBuilder
                .setThumbImageView(imageView)
                .setIsTouchWiget(true)
                .setRotateViewAuto(false)
                .setLockLand(false)
                .setShowFullAnimation(false)
                .setNeedLockFull(true)
                .setSeekRatio(1)
                .setUrl(url)
                .setCacheWithPlay(true)
                .setVideoTitle(title)
                .setVideoAllCallBack(new GSYSampleCallBack() {
                    @Override
                    public void onPrepared(String sender, Object... objects) {
                        super.onPrepared(sender, objects);
                        orientationUtils.setEnable(true);
                        isPlay = true;
                    }

                    @Override
                    public void onQuitFullscreen(String url, Object... objects) {
                        super.onQuitFullscreen(url, objects);
                        if (orientationUtils != null) {
                            orientationUtils.backToProtVideo();
                        }
                    }
                });
        gsyVideoOptionBuilder.build(mBinding.detailPlayer);
        // setShowType is a static GSYVideoType setting, so the fill mode applies to every player
        // created after this, not only this one.
        GSYVideoType.setShowType(GSYVideoType.SCREEN_MATCH_FULL);
        //设置全屏按键功能
        mBinding.detailPlayer.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The screen is rotated through orientationUtils before the window full-screen
                // player is opened.
                orientationUtils.resolveByClick();
                mBinding.detailPlayer.startWindowFullscreen(MKDetailsActivity.this, true, true);
            }
        });
        // While the lock is on, orientation changes are disabled; unlocking enables them again.
        mBinding.detailPlayer.setLockClickListener(new LockClickListener() {
            @Override
            public void onClick(View view, boolean lock) {
                if (orientationUtils != null) {
                    orientationUtils.setEnable(!lock);
                }
            }
        });
    }
    /**
     * The full-window player is chosen while it exists, so pause and resume reach the view the
     * user actually sees. Otherwise the embedded player from the binding is used, which exists
     * even before settingVideo.
     */
    private GSYVideoPlayer getCurPlay() {
        return mBinding.detailPlayer.getFullWindowPlayer() != null ? mBinding.detailPlayer.getFullWindowPlayer() : mBinding.detailPlayer;
    }
    @Override
    public void onResume() {
        // The video resumes before the base onResume runs, and onPause mirrors this by pausing the
        // video before the base onPause.
        getCurPlay().onVideoResume();
        super.onResume();
        isPause = false;
    }

    @Override
    public void onPause() {
        getCurPlay().onVideoPause();
        super.onPause();
        isPause = true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Release happens only after a prepare, so a screen that only ever showed the pay bar
        // releases nothing.
        if (isPlay) {
            getCurPlay().release();
        }
        if (orientationUtils != null) orientationUtils.releaseListener();
    }

    @Override
    public void onBackPressed() {
        //先返回正常状态
        if (orientationUtils != null) {
            // The screen returns to portrait first. If backFromWindowFull then closes a
            // full-window player, that alone consumes the press and the activity stays open.
            orientationUtils.backToProtVideo();
        }
        if (GSYVideoManager.backFromWindowFull(this)) {
            return;
        }
        super.onBackPressed();

    }
}
