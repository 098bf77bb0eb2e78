/*
 * Shows one booked teacher session, opened through getLaunchIntent with a booking id and a state.
 * init lays out the rows from the user's RenZhengType and the passed state. It then has
 * RoomPresenter post the booking id and user id to the subscription detail endpoint. setInfo, a
 * RoomView callback, fills in the teacher, date, time, price and contact or count fields, and
 * decides from the booking status and the teacher-entered flag which action button works. Entering
 * the room goes through getPlay, which fetches the room data and passes it to toPlay, which starts
 * the room with ZhiBoUtil.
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

public class MyOneByMoreDetailActivity extends BaseDetailsActivity<RoomPresenter> implements RoomView {


    private ActivityTeacherOrderDetailsBinding mBinding;
    /**
     * The two extras are read back in init and setControl. A missing id becomes 0 and a missing
     * state becomes 0, which matches no case in setControl.
     */
    public static Intent getLaunchIntent(Context context, long yid, int state) {
        return new Intent(context, MyOneByMoreDetailActivity.class).putExtra("yuyue_id", yid).putExtra("yuyue_state", state);
    }

    @Override
    public RoomPresenter newPresenter() {
        return new RoomPresenter(this);
    }

    @Override
    public void init() {
        tv_title.setText("我的预约");
        mBinding.llStuTips.setVisibility(View.VISIBLE);
        // When RenZhengType is above 0, the mobile row is relabelled as the booking count and
        // blanked. setInfo later writes the count into the same field.
        if (UserHelper.RenZhengType() > 0) {
            mBinding.txtLabelTitle.setText("我的预约");
            mBinding.llPrice.setVisibility(View.VISIBLE);
            mBinding.llStuTips.setVisibility(View.VISIBLE);
            mBinding.llMobile.setVisibility(View.VISIBLE);
            mBinding.lbMobile.setText("预约人数：");
            mBinding.txtYyStuMobile.setText("");
        }else {
            setControl();
        }
        // The params are reset, then id and userid are set as strings. get_zhibo_detail is the
        // flag passed with this POST.
        mPresenter.emptyParams();
        mPresenter.setParams("id", "" + getIntent().getLongExtra("yuyue_id", 0));
        mPresenter.setParams("userid", "" + UserHelper.getUserId());
        requestData("http://school.example", "/training/trainingsubscribe/getSubscribeApp", "get_zhibo_detail", "POST");
    }

    /**
     * Used only when RenZhengType is 0 or below, so the mobile row holds the teacher's phone.
     * State 4 shows a refund button and a grey enter-room button that has no click handler until
     * setInfo gives it one. State 5 shows the refund rows. Any other state shows only the price
     * and mobile rows.
     */
    void setControl(){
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
                mBinding.llTuikuan.setVisibility(View.VISIBLE);
                mBinding.llTuikuanJindu.setVisibility(View.VISIBLE);
                break;
        }
    }

    @Override
    public void setContentView() {
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_teacher_order_details);
    }

    @Override
    public void getDatas(String json, String isSuccess) {

    }

    /**
     * The mobile field gets the booking count when RenZhengType is above 0 and the teacher's phone
     * otherwise, matching the labels set in init. Status 4 with teacherisentry "1" turns the enter
     * button blue and makes it call getPlay. Status 4 with "0" shows the refund button, which
     * opens RefundActivity with the id and "2" and closes this screen. Any status above 4 shows
     * the refund amount and reason. teacherisentry must be non-null when the status is 4.
     */
    @Override
    public void setInfo(MyYuyue data) {
        // The head image is loaded only for a non-null, non-empty path, which is prefixed with the
        // server host.
        if (data.getTeacherhead() != null) {
            if (!data.getTeacherhead().isEmpty()) {
                GlideUtils.loadRotundityImageView(getApplicationContext(), "http://school.example" + data.getTeacherhead(), mBinding.txtYdyHead, R.mipmap.info_img);
            }
        }
        mBinding.txtYdyTname.setText(data.getTname());
        mBinding.txtYdyChenhao.setText(data.getChenghao());
        mBinding.txtTeacherDesc.loadHtml(data.getSynopsis());
        mBinding.txtYyDate.setText(data.getStartdate());
        mBinding.txtYyTime.setText(data.getStartendtime());
        mBinding.txtYyPrice.setText("￥" + data.getPrice());
        mBinding.txtYyStuMobile.setText(UserHelper.RenZhengType() > 0 ? "" + data.getDetailcount() : data.getDetail().getTeacherphone());
        if (data.getDetail().getStatus() == 4 && data.getTeacherisentry().equals("1")) {
            mBinding.btnOperation.setBackgroundColor(getResources().getColor(R.color.new_bule));
            mBinding.btnOperation.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    getPlay(data.getId());
                }
            });
        } else if (data.getDetail().getStatus() == 4 && data.getTeacherisentry().equals("0")) {
            mBinding.btnTuikuan.setVisibility(View.VISIBLE);
            mBinding.btnTuikuan.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    startActivity(RefundActivity.getLaunchIntent(MyOneByMoreDetailActivity.this, data.getId(), "2"));
                    finish();
                }
            });
        }else if(data.getDetail().getStatus() > 4){
            mBinding.llTuikuan.setVisibility(View.VISIBLE);
            mBinding.txtTkMoney.setText("￥"+data.getDetail().getRefundmoney());
            mBinding.txtTuikuanDesc.setText(data.getDetail().getRefundreason());
            mBinding.llStuTips.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Posts the booking id plus the user id twice, as userinfoid and userid. The loading dialog is
     * dismissed on success and on error. A reply whose isSuccess is false shows the server's
     * message in a toast instead of opening the room.
     */
    void getPlay(int id) {
        LoadDialog.show(MyOneByMoreDetailActivity.this);
        HttpParams params = new HttpParams();
        params.put("userinfoid", "" + UserHelper.getUserId());
        params.put("id", "" + id);
        params.put("userid", "" + UserHelper.getUserId());
        OkGo.<String>post("http://school.example/training/trainingsubscribe/getSubscribeRoomApp").params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LoadDialog.dismiss(MyOneByMoreDetailActivity.this);
                        BaseBean<ZhiboRoom> baseBean = new Gson().fromJson(response.body(), new TypeToken<BaseBean<ZhiboRoom>>() {
                        }.getType());
                        if (baseBean.isSuccess()) {
                            toPlay(baseBean.getData());
                        } else {
                            Toast.makeText(MyOneByMoreDetailActivity.this, baseBean.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        LoadDialog.dismiss(MyOneByMoreDetailActivity.this);
                    }
                });
    }

    @Override
    public void paySuccess(BaseBean<PayModel> bean) {

    }

    @Override
    public void toPlay(ZhiboRoom room) {
        // ZhiBoUtil.StartRoom receives the room returned by getPlay's request.
        ZhiBoUtil.StartRoom(MyOneByMoreDetailActivity.this, room);
    }
}
