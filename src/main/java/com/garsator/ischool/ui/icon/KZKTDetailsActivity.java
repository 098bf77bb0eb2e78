/*
 * Shows one paid course, either as playable and replayable content after purchase or as a price
 * with a pay button before it. getInfo fetches the course by the "kt_id" extra and setInfo builds
 * the screen from the purchase flag. Paying goes through a dialog, then a server order, then
 * either an Alipay task on a worker thread that reports back through mHandler, or a WeChat payment
 * whose result arrives in onResp. Both success paths call toSendPay, which reloads the course so
 * the screen switches to the purchased state. The inline player and any fullscreen player follow
 * the activity lifecycle through getCurPlay.
 */
package com.garsator.ischool.ui.icon;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.alipay.sdk.app.PayTask;
import com.obdevio.jbase.baseactivity.BaseDetailsActivity;
import com.obdevio.jbase.uiview.LoadDialog;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.garsator.ischool.APP;
import com.garsator.ischool.R;
import com.garsator.ischool.databinding.ActivityKzktDetailsBinding;
import com.garsator.ischool.mvp.model.BaseBean;
import com.garsator.ischool.mvp.model.bean.Zhibo.KongZhongKT;
import com.garsator.ischool.mvp.model.bean.Zhibo.PayModel;
import com.garsator.ischool.mvp.presenter.MainPresenter;
import com.garsator.ischool.mvp.view.IMainV;
import com.garsator.ischool.ui.KTHKActivity;
import com.garsator.ischool.ui.dialog.PayDialgo;
import com.garsator.ischool.utils.AliAuthResult;
import com.garsator.ischool.utils.AliPayResult;
import com.garsator.ischool.utils.GlideUtils;
import com.garsator.ischool.utils.UserHelper;
import com.garsator.ischool.utils.WXPayUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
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

public class KZKTDetailsActivity extends BaseDetailsActivity<MainPresenter> implements IMainV, IWXAPIEventHandler {

    private OrientationUtils orientationUtils;
    /**
     * Becomes true only once the video reaches onPrepared; onDestroy releases the player only when
     * it is set.
     */
    private boolean isPlay;
    private boolean isPause;
    private ActivityKzktDetailsBinding mBinding;
    /**
     * Order data from the last successful savePayApp response.
     */
    PayModel payModel;
    /**
     * The last course loaded by setInfo.
     */
    KongZhongKT kongzhongdetail;

    /**
     * Stored as an int extra; getInfo and the replay button read it with a default of 0.
     */
    public static Intent getLaunchIntent(Context context, int kongzhong) {
        return new Intent(context, KZKTDetailsActivity.class)
                .putExtra("kt_id", kongzhong);
    }

    @Override
    public MainPresenter newPresenter() {
        return new MainPresenter(this);
    }

    /**
     * Makes the status bar transparent, lets imgR close the screen, then starts the first course
     * load.
     */
    @Override
    public void init() {
        mImmersionBar.transparentStatusBar();
        mImmersionBar.init();
        mBinding.imgR.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        getInfo();
    }

    /**
     * Used for the first load and again after payment. Both callbacks dismiss the loading dialog
     * so it pairs with the show in toSendPay.
     */
    void getInfo() {
        String url = "http://zhihui.campus-app.example/training/data/getSchoolRoomApp";
        OkGo.<String>post(url)
                .tag(this)
                .params("userid", "" + APP.getUesrInfo().getId())
                .params("id", getIntent().getIntExtra("kt_id", 0))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LoadDialog.dismiss(KZKTDetailsActivity.this);
                        Log.d("get_class_back", response.body());
                        BaseBean<KongZhongKT> data = new Gson().fromJson(response.body(),
                                new TypeToken<BaseBean<KongZhongKT>>() {
                                }.getType());
                        if (data.isSuccess()) {
                            setInfo(data.getData());
                        } else {

                            // Shows the server's message when the course load fails and leaves the
                            // screen as it was.
                            Toast.makeText(KZKTDetailsActivity.this, data.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        LoadDialog.dismiss(KZKTDetailsActivity.this);
                    }
                });
    }

    /**
     * Builds the screen from the purchase flag. A bought course gets a replay button, hidden price
     * text and a started player. An unbought one shows the price and wires the button to toPay.
     */
    void setInfo(KongZhongKT kongzhong) {

        kongzhongdetail = kongzhong;
        mBinding.txtKechengDesc.setText(kongzhong.getDescrip());
        mBinding.txtTitle.setText(kongzhong.getTitle());

        if (kongzhong.getIsbuy() == 1) { //判断是否购买
            mBinding.btnPay.setVisibility(View.VISIBLE);
            mBinding.btnPay.setText("回    看");
            mBinding.btnPay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The replay screen receives the course id converted to a String extra under
                    // "id".
                    startActivity(new Intent(KZKTDetailsActivity.this, KTHKActivity.class).putExtra("id", "" + getIntent().getIntExtra("kt_id", 0)));
                }
            });
            mBinding.llText.setVisibility(View.GONE);
            // The cover argument is null, so settingVideo falls back to the bundled cover image.
            settingVideo(kongzhong.getUrl(), kongzhong.getTitle(), null);//设置播放url

        } else {
            mBinding.llText.setVisibility(View.VISIBLE);
            mBinding.btnPay.setText("立即支付");
            mBinding.txtPrice.setText("" + kongzhong.getVipprice());
            mBinding.btnPay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    toPay(kongzhong);
                }
            });
        }
        GlideUtils.loadImageView(this, kongzhong.getUrl(), mBinding.imgFengmian);
    }

    /**
     * Passes the price to the dialog as a string argument. The dialog's callback supplies the
     * chosen payment way, which is sent to the server with the user, amount and course id to
     * create an order.
     */
    void toPay(KongZhongKT data) {
        PayDialgo payDialgo = new PayDialgo();
        Bundle bundle = new Bundle();
        bundle.putString("price", "" + data.getVipprice());
        payDialgo.setArguments(bundle);
        payDialgo.show(getSupportFragmentManager(), new PayDialgo.PayCallBack() {
            @Override
            public void payCallBack(String payWay) {
                LoadDialog.show(KZKTDetailsActivity.this);
                OkGo.<String>post("http://zhihui.campus-app.example/training/pay/savePayApp")
                        .tag(KZKTDetailsActivity.this)
                        .params("userid", "" + UserHelper.getUserId())
                        .params("money", "" + data.getVipprice())
                        .params("bussnessid", "" + data.getId())   //空中课堂id
                        .params("bussnesstype", "2") //2为空中课堂
                        .params("payway", payWay) //1为alipay 2为wechat
                        .params("paywaysecond", "1")
                        .execute(new StringCallback() {
                            @Override
                            public void onSuccess(Response<String> response) {
                                LoadDialog.dismiss(KZKTDetailsActivity.this);
                                // This local data holds the order response and shadows the
                                // method's course parameter inside this callback.
                                BaseBean<PayModel> data = new Gson().fromJson(response.body(),
                                        new TypeToken<BaseBean<PayModel>>() {
                                        }.getType());
                                if (data.isSuccess()) {
                                    //支付数据成功的方法
                                    paySuccess(data);
                                } else {
                                    Toast.makeText(KZKTDetailsActivity.this, data.getMsg(), Toast.LENGTH_SHORT).show();
                                }
                            }

                            @Override
                            public void onError(Response<String> response) {
                                super.onError(response);
                                LoadDialog.dismiss(KZKTDetailsActivity.this);
                            }
                        });
            }
        });
    }


    /**
     * Checks success again, keeps the order in payModel, then branches on the payway string. A
     * value other than "1" or "2" starts no payment.
     */
    void paySuccess(BaseBean<PayModel> data) {
        if (data.isSuccess()) {
            payModel = data.getData();
            if (data.getData().getPayway().equals("1")) { //1为alipay 2为wechat
                // payV2 blocks until the payment flow finishes, so it runs on a new thread and the
                // result goes back to the main thread through mHandler.
                Runnable payRunnable = new Runnable() {

                    @Override
                    public void run() {
                        PayTask alipay = new PayTask(KZKTDetailsActivity.this);
                        Map<String, String> result = alipay.payV2(data.getData().getAlipaybody(), true);

                        // what = 1 sends the result map to the pay-result branch of mHandler.
                        Message msg = new Message();
                        msg.what = 1;
                        msg.obj = result;
                        mHandler.sendMessage(msg);
                    }
                };
                Thread payThread = new Thread(payRunnable);
                payThread.start();
            } else if (data.getData().getPayway().equals("2")) {
                // The WeChat flow returns its result later through onResp, not here.
                WXPayUtil.pay(this, data.getData().getWxpaybody());
            }
        } else {
            Toast.makeText(KZKTDetailsActivity.this, data.getMsg(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void getDatas(String data, String type) {

    }


    @Override
    public void setContentView() {
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_kzkt_details);
    }


    /**
     * Created when the activity is constructed, so it handles messages on the main thread and can
     * touch views and show toasts.
     */
    @SuppressLint("HandlerLeak")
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
                        // Reloads the course instead of changing the UI directly, so the purchased
                        // view appears only once the server reports the course as bought.
                        toSendPay();// 支付成功之后的执行方法
                        Toast.makeText(KZKTDetailsActivity.this, "支付成功", Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(KZKTDetailsActivity.this, "支付失败", Toast.LENGTH_SHORT).show();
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
                        Toast.makeText(KZKTDetailsActivity.this,
                                "授权成功\n" + String.format("authCode:%s", authResult.getAuthCode()), Toast.LENGTH_SHORT)
                                .show();
                    } else {
                        // 其他状态值则为授权失败
                        Toast.makeText(KZKTDetailsActivity.this,
                                "授权失败" + String.format("authCode:%s", authResult.getAuthCode()), Toast.LENGTH_SHORT).show();

                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    //支付成功的执行方法
    void toSendPay() {
        //重新获取课堂信息
        LoadDialog.show(this);
        // getInfo dismisses the loader shown just before it, whether the request succeeds or
        // fails.
        getInfo();
    }

    private boolean cache;
    private GSYVideoOptionBuilder gsyVideoOptionBuilder;
    /**
     * Sets up the inline player for a bought course. Rotation stays off until onPrepared, the
     * cover comes from imgurl or a bundled image, and the fullscreen and lock buttons are wired to
     * the rotation helper.
     */
    private void settingVideo(String url, String title, String imgurl) {
        mBinding.detailPlayer.setVisibility(View.VISIBLE);

        //设置旋转
        orientationUtils = new OrientationUtils(this, mBinding.detailPlayer);
        //开始播放前不允许旋转
        orientationUtils.setEnable(false);

        ImageView imageView = new ImageView(this);
        //封面缩放方式
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        //设置封面
        if (imgurl != null && !imgurl.isEmpty()) {
            GlideUtils.loadImageView(this, imgurl, imageView);
        } else {
            imageView.setImageResource(R.mipmap.fengmian);
        }

        mBinding.detailPlayer.getTitleTextView().setVisibility(View.GONE);
        mBinding.detailPlayer.getBackButton().setVisibility(View.GONE);

        // The builder is kept in a field, and build applies all these options to detailPlayer in
        // one step.
        gsyVideoOptionBuilder = new GSYVideoOptionBuilder()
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
                    public void onPrepared(String url, Object... objects) {
                        super.onPrepared(url, objects);
                        //开始播放了才能旋转和全屏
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

        //设置视频显示类型
        GSYVideoType.setShowType(GSYVideoType.SCREEN_MATCH_FULL);

        //全屏按钮功能
        mBinding.detailPlayer.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) { //全屏按钮点击时间
                //直接横屏
                orientationUtils.resolveByClick();

                //第一个true是否需要隐藏actionbar，第二个true是否需要隐藏statusbar
                mBinding.detailPlayer.startWindowFullscreen(KZKTDetailsActivity.this, true, true);
            }
        });
        //锁屏按钮功能
        mBinding.detailPlayer.setLockClickListener(new LockClickListener() {
            @Override
            public void onClick(View view, boolean lock) {
                if (orientationUtils != null) {
                    // While the screen is locked, automatic rotation is turned off, and it comes
                    // back on when unlocked.
                    orientationUtils.setEnable(!lock);
                }
            }
        });

    }

    /**
     * Returns the fullscreen window player while one exists, otherwise the inline one, so
     * lifecycle calls reach the player that is on screen.
     */
    private GSYVideoPlayer getCurPlay() {
        if (mBinding.detailPlayer.getFullWindowPlayer() != null) {
            return mBinding.detailPlayer.getFullWindowPlayer();
        }
        return mBinding.detailPlayer;
    }

    //以下是在微信回调的方法
    @Override
    public void onReq(BaseReq baseReq) {

    }

    @Override
    public void onResp(BaseResp baseResp) {
        Log.d("WxPay", "onPayFinish, errCode = " + baseResp.errCode);
        // An errCode of 0 reloads the course like a successful Alipay payment. Any other code is
        // shown in a dialog and the course is not reloaded.
        if (baseResp.errCode == 0) {
            toSendPay();
        } else {
            android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(this);
            builder.setTitle("提示");
            builder.setMessage("微信支付结果：" + String.valueOf(baseResp.errCode));
            builder.show();
        }
    }

    @Override
    public void onResume() {
        // The on-screen player is resumed before the base activity's resume runs.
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
        // Release is skipped when the video never prepared, for example when the course was not
        // bought.
        if (isPlay) {
            getCurPlay().release();
        }
        if (orientationUtils != null)
            orientationUtils.releaseListener();
    }

    @Override
    public void onBackPressed() {
        //先返回正常状态
        if (orientationUtils != null) {
            // Returns to portrait first. If a fullscreen window was open, backFromWindowFull
            // closes it and the back press ends there, without leaving the activity.
            orientationUtils.backToProtVideo();
        }
        //从全屏窗口返回
        if (GSYVideoManager.backFromWindowFull(this)) {
            return;
        }
        super.onBackPressed();
    }
}
