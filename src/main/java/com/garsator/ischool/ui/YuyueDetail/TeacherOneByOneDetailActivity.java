/*
 * Shows the details of a one-to-one booking. init configures the shared order-details layout and
 * posts the booking id to the subscription detail endpoint. When RenZhengType is above 0 it shows
 * the phone row and hides the description; otherwise it styles the screen by launch state through
 * setControl. setInfo fills the schedule, price and the booking user's avatar, name, school and
 * phone from a MyYuyueDetail. Status 4 enables refund and an enter-room action through getPlay,
 * which fetches the room over OkGo and opens it with ZhiBoUtil. onResp reports WeChat pay results
 * in a dialog.
 */
package com.garsator.ischool.ui.YuyueDetail;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.obdevio.jbase.baseactivity.BaseDetailsActivity;
import com.obdevio.jbase.uiview.LoadDialog;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.garsator.ischool.R;
import com.garsator.ischool.databinding.ActivityTeacherOrderDetailsBinding;
import com.garsator.ischool.mvp.model.BaseBean;
import com.garsator.ischool.mvp.model.bean.Zhibo.MyYuyueDetail;
import com.garsator.ischool.mvp.model.bean.Zhibo.ZhiboRoom;
import com.garsator.ischool.mvp.presenter.MyOneByOneDetailPresenter;
import com.garsator.ischool.mvp.view.ZhiboView.MyYuyeDetailView;
import com.garsator.ischool.ui.RefundActivity;
import com.garsator.ischool.utils.GlideUtils;
import com.garsator.ischool.utils.UserHelper;
import com.garsator.ischool.utils.ZhiBoUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

/**
 * IWXAPIEventHandler lets WeChat SDK requests and responses be delivered to onReq and onResp.
 */
public class TeacherOneByOneDetailActivity extends BaseDetailsActivity<MyOneByOneDetailPresenter> implements MyYuyeDetailView, IWXAPIEventHandler {
    private ActivityTeacherOrderDetailsBinding mBinding;

    /**
     * Booking id goes under yuyue_id as a long and state under yuyue_state; both are read back
     * with 0 as the default, and state 0 matches none of setControl's cases.
     */
    public static Intent getLaunchIntent(Context context, long yid, int state) {
        return new Intent(context, TeacherOneByOneDetailActivity.class)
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
        // Captions that depend on state come from setControl, which runs only when RenZhengType is
        // 0 or below.
        if (UserHelper.RenZhengType() > 0) {
            mBinding.llMobile.setVisibility(View.VISIBLE);
            mBinding.txtTeacherDesc.setVisibility(View.GONE);
        } else {
            setControl();
        }
        // Unlike the user-scoped requests in getPlay, only the booking id is sent here, as a
        // string; it becomes "0" when the intent has no yuyue_id.
        mPresenter.emptyParams();
        mPresenter.setParams("id", "" + getIntent().getLongExtra("yuyue_id", 0));
        requestData("http://zhihui.example", "/training/trainingsubscribedetail/getSubscribeDetailApp", "Get_My_yuyue_Detail", "POST");
    }

    @Override
    public void setContentView() {
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_teacher_order_details);
    }

    void setControl() {
        // Each state sets titles, captions and colours only; whether the two buttons are visible
        // is decided later in setInfo from the returned status.
        switch (getIntent().getIntExtra("yuyue_state", 0)) {
            case 1:
                mBinding.txtLabelTitle.setText("我的预约");
                mBinding.btnOperation.setText("已发送预约");
                mBinding.btnOperation.setTextColor(getResources().getColor(R.color.white));
                mBinding.btnOperation.setBackgroundColor(getResources().getColor(R.color.new_hui));
                break;
            case 2:
                mBinding.llTips.setVisibility(View.VISIBLE);
                mBinding.txtLabelTitle.setText("我的预约");
                mBinding.btnOperation.setText("立即支付");
                mBinding.btnOperation.setTextColor(getResources().getColor(R.color.white));
                mBinding.btnOperation.setBackgroundColor(getResources().getColor(R.color.new_bule));
                break;
            case 4:
                mBinding.txtLabelTitle.setText("一对一详情");
                mBinding.llMobile.setVisibility(View.VISIBLE);
                mBinding.lbMobile.setText("预约老师电话：");
                mBinding.btnTuikuan.setText("申请退款");
                mBinding.btnTuikuan.setTextColor(getResources().getColor(R.color.new_black));
                mBinding.btnTuikuan.setBackgroundColor(getResources().getColor(R.color.white));
                mBinding.btnOperation.setText("进入直播间");
                mBinding.btnOperation.setTextColor(getResources().getColor(R.color.white));
                mBinding.btnOperation.setBackgroundColor(getResources().getColor(R.color.new_hui));
                break;
            case 5:
                mBinding.txtLabelTitle.setText("一对一退款");
                mBinding.llMobile.setVisibility(View.VISIBLE);
                mBinding.lbMobile.setText("预约老师电话");
                //退款申请进度
                mBinding.llTuikuan.setVisibility(View.VISIBLE);
                //退款进度条
                mBinding.llTuikuanJindu.setVisibility(View.VISIBLE);
                break;
        }
    }

    @Override
    public void setStateCallBack(boolean success, String message) {

    }

    @Override
    public void setInfo(MyYuyueDetail data) {
        // The price is shown as the bare value, with no currency sign; for example, 50 shows as
        // "50".
        mBinding.txtYyDate.setText(data.getStartdate());
        mBinding.txtYyTime.setText(data.getStartendtime());
        mBinding.txtYyPrice.setText("" + data.getPrice());
        // The avatar loads only for a non-empty relative path, with the server address prefixed.
        if(data.getUserhead()!=null&&!data.getUserhead().isEmpty()){
            GlideUtils.loadRotundityImageView(getApplicationContext(), "http://zhihui.example"+data.getUserhead(), mBinding.txtYdyHead, R.mipmap.info_img);
        }
        mBinding.txtYdyTname.setText(data.getUsername());
        mBinding.txtYdyChenhao.setText(data.getUserschoolname());
        mBinding.txtYyStuMobile.setText(data.getUserphone());
        // Status 4 is the only branch that attaches click handlers. The operation button turns
        // blue only when teacherisentry is the string "1"; any other value keeps the earlier
        // colour.
        if (data.getStatus() == 4) {
            if (data.getTeacherisentry().equals("1")) {
                mBinding.btnOperation.setBackgroundColor(getResources().getColor(R.color.new_bule));
            }
            mBinding.btnTuikuan.setVisibility(View.VISIBLE);
            mBinding.btnTuikuan.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Refund is keyed by the subscribe id with type "2"; finish closes this page
                    // so that Back does not return to it.
                    startActivity(RefundActivity.getLaunchIntent(TeacherOneByOneDetailActivity.this, data.getSubscribeid(), "2"));
                    finish();
                }
            });
            mBinding.btnOperation.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    getPlay(data.getSubscribeid());
                }
            });
        }
        // Every status below 5 shows the operation button, for example status 2 with the caption
        // set earlier, but a handler was attached only in the status 4 branch.
        if (data.getStatus() < 5) {
            mBinding.btnOperation.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Posts the subscribe id with userinfoid and userid, both the current user id, behind a
     * loading dialog.
     */
    void getPlay(int id) {
        LoadDialog.show(TeacherOneByOneDetailActivity.this);
        HttpParams params = new HttpParams();
        params.put("userinfoid", "" + UserHelper.getUserId());
        params.put("id", "" + id);
        params.put("userid",  ""+UserHelper.getUserId());
        OkGo.<String>post("http://zhihui.example/training/trainingsubscribe/getSubscribeRoomApp")
                .params(params).execute(new StringCallback() {

            @Override
            public void onSuccess(Response<String> response) {
                // Dismissed first in both callbacks so the dialog never stays open after a reply
                // or a failure.
                LoadDialog.dismiss(TeacherOneByOneDetailActivity.this);
                // The TypeToken keeps the generic type so Gson can build the ZhiboRoom payload.
                BaseBean<ZhiboRoom> baseBean= new Gson().fromJson(response.body(),new TypeToken<BaseBean<ZhiboRoom>>(){}.getType());
                if (baseBean.isSuccess()) {
                    // A successful reply opens the room straight away with this activity as
                    // context.
                    ZhiBoUtil.StartRoomForRZ(TeacherOneByOneDetailActivity.this, baseBean.getData());
                } else {
                    // A rejection by the server shows its message as a short toast.
                    Toast.makeText(TeacherOneByOneDetailActivity.this,baseBean.getMsg(),Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                LoadDialog.dismiss(TeacherOneByOneDetailActivity.this);
            }
        });
    }

    @Override
    public void onReq(BaseReq baseReq) {

    }

    /**
     * Every response's error code is logged, but only pay responses raise a dialog, which shows
     * errCode as its raw number.
     */
    @Override
    public void onResp(BaseResp resp) {
        Log.d("WxPay", "onPayFinish, errCode = " + resp.errCode);
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("提示");
            builder.setMessage("微信支付结果：" + String.valueOf(resp.errCode));
            builder.show();
        }
    }
}
