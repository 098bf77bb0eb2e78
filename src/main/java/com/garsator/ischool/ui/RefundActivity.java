/*
 * A refund-request screen for one booking. init asks the server for the refund amounts for the
 * yuyue_id extra. setInfo shows the refundable money and the teacher, and also a breach amount
 * when the current user is the booking's teacher. The refund button posts the typed reason
 * directly with OkGo; a successful reply closes the screen, and a failure keeps it open with a
 * toast.
 */
package com.garsator.ischool.ui;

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
import com.garsator.ischool.databinding.ActivityRefundBinding;
import com.garsator.ischool.mvp.model.BaseBean;
import com.garsator.ischool.mvp.model.bean.Zhibo.MyYuyue;
import com.garsator.ischool.mvp.presenter.MyTuikuanPresenter;
import com.garsator.ischool.mvp.view.ZhiboView.MyTuikuanView;
import com.garsator.ischool.utils.GlideUtils;
import com.garsator.ischool.utils.UserHelper;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;

public class RefundActivity extends BaseDetailsActivity<MyTuikuanPresenter> implements MyTuikuanView {
    private ActivityRefundBinding mBinding;

    /**
     * yuyue_type is put here as a String, unlike OrderActivity's int extra; init reads only
     * yuyue_id.
     */
    public static Intent getLaunchIntent(Context context, long yid, String yuyue_type) {
        return new Intent(context, RefundActivity.class)
                .putExtra("yuyue_id", yid).putExtra("yuyue_type", yuyue_type);
    }

    @Override
    public void getDatas(String data, String type) {

    }

    @Override
    public MyTuikuanPresenter newPresenter() {
        return new MyTuikuanPresenter(this);
    }

    @Override
    public void init() {
        tv_title.setText("申请退款");
        mImmersionBar.transparentStatusBar();
        mImmersionBar.init();
        mPresenter.emptyParams();
        // bussnesstype "1" is the same value OrderActivity sends when saving a payment for a
        // booking.
        mPresenter.setParams("bussnesstype","1");
        mPresenter.setParams("userid",UserHelper.getUserId()+"");
        // A missing extra is sent as "0".
        mPresenter.setParams("bussnessid",getIntent().getLongExtra("yuyue_id",0)+"");
        requestData("http://school.example","/training/refund/getRefundMoneyApp","get_Zhibo_room_tuikuan","POST");
    }

    @Override
    public void setContentView() {
        mBinding= DataBindingUtil.setContentView(this,R.layout.activity_refund);
    }

    @Override
    public void setInfo(MyYuyue room) {
        // The llWeigui block is shown only when the signed-in user is the booking's teacher, for
        // example user "57" against teacheruserid 57; otherwise its layout visibility is left
        // unchanged.
        if(UserHelper.getUserId().equals(""+room.getTeacheruserid())){
            mBinding.llWeigui.setVisibility(View.VISIBLE);
            mBinding.txtTkWgMoney.setText(""+room.getBreakmoney());
        }
        if(room.getHead()!=null&&!room.getHead().isEmpty()){
            GlideUtils.loadRotundityImageView(getApplication(), "http://school.example"+room.getHead(), mBinding.txtHead,  R.mipmap.info_img);
        }
        // The same refund amount fills both the figure and its tip line.
        mBinding.txtTkMoney.setText(""+room.getRefundmoney());
        mBinding.txtTkMoneyTip.setText(""+room.getRefundmoney());
        mBinding.txtYdyTname.setText(room.getTname());
        mBinding.txtYdyChenhao.setText(room.getChenghao());
        mBinding.btnTuikuan.setVisibility(View.VISIBLE);
        mBinding.btnTuikuan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                applyRefund(room);
            }
        });
    }

    /**
     * The reason is whatever txtTkDesc currently holds, empty text included. The loading dialog is
     * dismissed in both callbacks, so it does not stay up after the request ends.
     */
    void applyRefund(MyYuyue room) {
        LoadDialog.show(this);
        String url = "http://school.example/training/refund/saveRefundsApp";
        PostRequest postRequest = OkGo.post(url).tag(this);
        postRequest.params("userid", "" + UserHelper.getUserId());
        postRequest.params("bussnessid", "" + room.getId());
        postRequest.params("bussnesstype", "1");
        postRequest.params("reason", mBinding.txtTkDesc.getText().toString());
        postRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                LoadDialog.dismiss(RefundActivity.this);

                // Parsed as a raw BaseBean because only the success flag and message are used; on
                // success, finish returns to the previous screen.
                BaseBean reply=new Gson().fromJson(response.body(),new TypeToken<BaseBean>(){}.getType());
                if(reply.isSuccess()){
                    Toast.makeText(RefundActivity.this,"退款申请成功",Toast.LENGTH_SHORT).show();
                    finish();
                }else{
                    Toast.makeText(RefundActivity.this,reply.getMsg(),Toast.LENGTH_SHORT).show();
                }

            }
            @Override
            public void onError(Response<String> response) {
                LoadDialog.dismiss(RefundActivity.this);
                Toast.makeText(RefundActivity.this,"网络连接失败",Toast.LENGTH_SHORT).show();
            }

        });
    }




}
