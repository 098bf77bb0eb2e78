/*
 * Shows the details of a one-to-many live-lesson booking whose id arrives in the launch intent.
 * init sets up the shared order-details layout, clears the presenter's params, adds the booking id
 * and current user id, and posts them to the subscription detail endpoint. setInfo fills the
 * teacher, schedule, price and booking-count views from a MyYuyue. For statuses below 5 it wires a
 * refund button to RefundActivity and an enter-room button to getPlay, which fetches the room over
 * OkGo and passes it to toPlay.
 */
package com.garsator.ischool.ui.YuyueDetail;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.view.View;
import android.widget.Toast;

import com.obdevio.jbase.baseactivity.BaseDetailsActivity;
import com.obdevio.jbase.uiview.LoadDialog;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.garsator.ischool.R;
import com.garsator.ischool.databinding.ActivityTeacherOrderDetailsBinding;
import com.garsator.ischool.mvp.model.BaseBean;
import com.garsator.ischool.mvp.model.bean.Zhibo.MyYuyue;
import com.garsator.ischool.mvp.model.bean.Zhibo.PayModel;
import com.garsator.ischool.mvp.model.bean.Zhibo.ZhiboRoom;
import com.garsator.ischool.mvp.presenter.RoomPresenter;
import com.garsator.ischool.mvp.view.ZhiboView.RoomView;
import com.garsator.ischool.ui.RefundActivity;
import com.garsator.ischool.utils.GlideUtils;
import com.garsator.ischool.utils.UserHelper;
import com.garsator.ischool.utils.ZhiBoUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;

/**
 * Implements RoomView, so a RoomPresenter built with this activity can call setInfo, paySuccess
 * and toPlay on it; getDatas and paySuccess do nothing here.
 */
public class TeacherOneByMoreDetailActivity extends BaseDetailsActivity<RoomPresenter> implements RoomView {
    /**
     * Created in setContentView; init and setInfo dereference it, so they must run after that
     * call.
     */
    private ActivityTeacherOrderDetailsBinding mBinding;

    /**
     * The id is stored as a long under yuyue_id because init reads it with getLongExtra; an int
     * extra under that key would not be found, and 0 would be sent instead.
     */
    public static Intent getLaunchIntent(Context context, long yid, int state) {
        return new Intent(context, TeacherOneByMoreDetailActivity.class)
                .putExtra("yuyue_id", yid)
                .putExtra("yuyue_state", state);
    }


    @Override
    public void getDatas(String json, String type) {

    }

    @Override
    public RoomPresenter newPresenter() {
        return new RoomPresenter(this);
    }

    @Override
    public void init() {
        // The mobile row is relabelled as the booking-count row and left empty until setInfo
        // writes the count.
        tv_title.setText("我的预约");
        mBinding.llTips.setVisibility(View.VISIBLE);
        mBinding.txtLabelTitle.setText("我的预约");
        mBinding.llPrice.setVisibility(View.VISIBLE);
        mBinding.llTips.setVisibility(View.VISIBLE);
        mBinding.llMobile.setVisibility(View.VISIBLE);
        mBinding.lbMobile.setText("预约人数：");
        mBinding.txtYyStuMobile.setText("");
        // Clears params left from any earlier request so only this request's id and userid are
        // sent; a missing yuyue_id is sent as "0".
        mPresenter.emptyParams();
        mPresenter.setParams("id", "" + getIntent().getLongExtra("yuyue_id", 0));
        mPresenter.setParams("userid", "" + UserHelper.getUserId());
        requestData("http://zhihui.example", "/training/trainingsubscribe/getSubscribeApp", "get_zhibo_detail", "POST");
    }

    @Override
    public void setContentView() {
        // Data binding both sets the content view and returns the binding kept in mBinding.
        mBinding = DataBindingUtil
                .setContentView(this, R.layout.activity_teacher_order_details);
    }

    void setControl() {
        mBinding.llPrice.setVisibility(View.VISIBLE);
        mBinding.llMobile.setVisibility(View.VISIBLE);
        mBinding.lbMobile.setText("预约老师电话：");
        switch (getIntent().getIntExtra("yuyue_state", 0)) {
            case 4:
                mBinding.txtLabelTitle.setText("我的预约");
                mBinding.btnTuikuan.setVisibility(View.VISIBLE);
                mBinding.btnTuikuan.setText("申请退款");
                mBinding.btnTuikuan.setTextColor(getResources().getColor(R.color.new_black));
                mBinding.btnTuikuan.setBackgroundColor(getResources().getColor(R.color.white));
                mBinding.btnOperation.setVisibility(View.VISIBLE);
                mBinding.btnOperation.setText("进入直播间");
                mBinding.btnOperation.setTextColor(getResources().getColor(R.color.white));
                mBinding.btnOperation.setBackgroundColor(getResources().getColor(R.color.new_hui));
                break;
            case 5:
                mBinding.txtLabelTitle.setText("一对一退款");
                mBinding.llMobile.setVisibility(View.VISIBLE);
                mBinding.lbMobile.setText("预约老师电话：");
                //退款申请进度
                mBinding.llTuikuan.setVisibility(View.VISIBLE);
                //退款进度条
                mBinding.llTuikuanJindu.setVisibility(View.VISIBLE);
                break;
        }
    }

    @Override
    public void setInfo(MyYuyue data) {
        // The avatar loads only when a non-empty relative path is present, with the server address
        // prefixed; otherwise the image view is left untouched.
        if(data.getTeacherhead()!=null&&!data.getTeacherhead().isEmpty()){
            GlideUtils.loadRotundityImageView(getApplicationContext(), "http://zhihui.example"+data.getTeacherhead(), mBinding.txtYdyHead, R.mipmap.info_img);
        }
        mBinding.txtYdyTname.setText(data.getTname());
        mBinding.txtYdyChenhao.setText(data.getChenghao());
        mBinding.txtTeacherDesc.loadHtml(data.getSynopsis());
        mBinding.txtYyDate.setText(data.getStartdate());
        mBinding.txtYyTime.setText(data.getStartendtime());
        // A price of 50 shows as ￥50.
        mBinding.txtYyPrice.setText("￥" + data.getPrice());
        mBinding.llMobile.setVisibility(View.VISIBLE);
        mBinding.lbMobile.setText("预约人数：");
        mBinding.txtYyStuMobile.setText("" + data.getDetailcount());
        // Statuses below 5, for example 4, get the refund and enter-room buttons with handlers;
        // status 5 and above leave both buttons untouched here.
        if (data.getStatus() < 5) {
            mBinding.btnTuikuan.setVisibility(View.VISIBLE);
            mBinding.btnTuikuan.setText("申请退款");
            mBinding.btnTuikuan.setTextColor(getResources().getColor(R.color.new_black));
            mBinding.btnTuikuan.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens refunds for this booking id with type "2", then finishes so that Back
                    // does not return to this page.
                    startActivity(RefundActivity.getLaunchIntent(TeacherOneByMoreDetailActivity.this, data.getId(), "2"));
                    finish();
                }
            });
            mBinding.btnOperation.setVisibility(View.VISIBLE);
            mBinding.btnOperation.setText("进入直播间");
            mBinding.btnOperation.setTextColor(getResources().getColor(R.color.white));
            mBinding.btnOperation.setBackgroundColor(getResources().getColor(R.color.new_bule));
            mBinding.btnOperation.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    getPlay(data.getId());
                }
            });
        }

    }

    /**
     * Shows a loading dialog and posts the booking id with userinfoid and userid, both set to the
     * current user id.
     */
    void getPlay(int id){
        LoadDialog.show(this);
        HttpParams params = new HttpParams();
        params.put("userinfoid",  ""+UserHelper.getUserId());
        params.put("id", ""+id);
        params.put("userid",  ""+UserHelper.getUserId());
        OkGo.<String>post("http://zhihui.example/training/trainingsubscribe/getSubscribeRoomApp")
                .params(params).execute(new StringCallback() {

            @Override
            public void onSuccess(Response<String> response) {
                // The dialog is dismissed in both callbacks, so it closes whether the server
                // accepts the request, rejects it or the call fails.
                LoadDialog.dismiss(TeacherOneByMoreDetailActivity.this);
                // The TypeToken keeps the generic BaseBean<ZhiboRoom> type, which is erased at
                // runtime, so Gson builds a ZhiboRoom for the data field.
                BaseBean<ZhiboRoom> baseBean= new Gson().fromJson(response.body(),new TypeToken<BaseBean<ZhiboRoom>>(){}.getType());
                if (baseBean.isSuccess()) {
                    toPlay(baseBean.getData());
                } else {
                    // A rejection by the server shows its message as a short toast and leaves the
                    // screen as it is.
                    Toast.makeText(TeacherOneByMoreDetailActivity.this,baseBean.getMsg(),Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                LoadDialog.dismiss(TeacherOneByMoreDetailActivity.this);
            }
        });
    }

    @Override
    public void paySuccess(BaseBean<PayModel> bean) {

    }

    @Override
    public void toPlay(ZhiboRoom room) {
        ZhiBoUtil.StartRoomForRZ(this,room);
    }
}
