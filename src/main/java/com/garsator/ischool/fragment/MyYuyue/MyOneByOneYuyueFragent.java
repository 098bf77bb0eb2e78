/*
 * Shows the signed-in user's one-on-one bookings, requested with type "3" and filtered by the
 * fragment's "state" argument, as a paged list. Loading goes through the presenter's parameters
 * and the base fragment's requestData; onRefresh resets paging first and runs on each lazy start.
 * The adapter turns each booking's closestate and status into a coloured label, decides whether
 * the delete button shows, and makes rows with status 1 to 6 open a detail screen. A delete posts
 * the booking id and removes the row only when the parsed reply reports success.
 */
package com.garsator.ischool.fragment.MyYuyue;

import android.view.View;
import android.widget.Toast;

import com.obdevio.jbase.basefragment.BaseRvFragment;
import com.obdevio.jbase.rvadapter.BaseQuickAdapter;
import com.obdevio.jbase.rvadapter.BaseViewHolder;
import com.obdevio.jbase.uiview.LoadDialog;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.garsator.ischool.R;
import com.garsator.ischool.mvp.model.BaseBean;
import com.garsator.ischool.mvp.model.bean.Zhibo.MyYuyueDetail;
import com.garsator.ischool.mvp.model.bean.Zhibo.ZhiboRoom;
import com.garsator.ischool.mvp.presenter.MyYuyuePresenter;
import com.garsator.ischool.mvp.view.ZhiboView.MyYuyeView;
import com.garsator.ischool.ui.YuyueDetail.MyOneByOneDetailActivity;
import com.garsator.ischool.utils.GlideUtils;
import com.garsator.ischool.utils.UserHelper;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.List;

public class MyOneByOneYuyueFragent extends BaseRvFragment<MyYuyueDetail, MyYuyuePresenter> implements MyYuyeView<List<MyYuyueDetail>> {


    @Override
    public void inflateCreateView() {
        setRootView(R.layout.item_list);
    }

    @Override
    public void doRequest() {
        getInfo();
    }

    @Override
    public void onRefresh() {
        // Sets the base fragment's paging flags back to a first-page state: load-more is switched
        // on again, the empty-state layout is hidden, and pageParams is reset before the fetch.
        isRefresh = true;
        mSwipeToLoadLayout.setLoadMoreEnabled(true);
        isLoadMore = false;
        isCanLoadMore = true;
        if (mLayout != null) {
            mLayout.setVisibility(View.GONE);
        }
        pageParams.reset();
        getInfo();
    }

    void getInfo() {
        // Parameters are cleared first so nothing from an earlier request carries over; because
        // the state argument is added to an empty string, a missing value is sent as the text
        // "null".
        mPresennter.emptyParams();
        mPresennter.setParams("userid", UserHelper.getUserId() + "");
        mPresennter.setParams("type", "3");
        mPresennter.setParams("multstatus", getArguments().getString("state") + "");

        // The host and the path are passed separately, along with the row class the results are
        // tied to.
        requestData("http://school.example", "/training/trainingsubscribedetail/getPagedSubscribeDetailsApp", "", MyYuyueDetail.class);
    }

    @Override
    protected void onFragmentStartLazy() {
        // Each time the base class calls onFragmentStartLazy, the list is rebuilt from the first
        // page.
        super.onFragmentStartLazy();
        onRefresh();
    }

    @Override
    public MyYuyuePresenter newP() {
        // The presenter gets this fragment as its view, so request results come back through the
        // MyYuyeView callbacks.
        return new MyYuyuePresenter(this);
    }

    @Override
    public BaseQuickAdapter initAdapter(List<MyYuyueDetail> list) {
        return new BaseQuickAdapter<MyYuyueDetail>(R.layout.item_list_order_1v1_tuikuan, list) {
            @Override
            protected void convert(BaseViewHolder helper, final MyYuyueDetail item) {
                helper.setText(R.id.txt_tname, item.getTname());
                helper.setText(R.id.txt_tchenhao, item.getChenghao());
                helper.setOnClickListener(R.id.btnDelete, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The position is read when the click happens, not when the row is bound,
                        // so it matches the row's current place after earlier removals.
                        setDellete(item.getId(), helper.getLayoutPosition());
                    }
                });
                // A reused row first loses the delete button and row click of its last booking.
                helper.setVisible(R.id.btnDelete, false).setOnClickListener(R.id.ll_item, null);
                // closestate 1 takes priority over status: the row shows the ended label in grey
                // with the delete button, and gets no row click because the listener was cleared
                // above.
                if (item.getClosestate() == 1) {
                    helper.setText(R.id.txt_yuye_stateText, "已结束").setTextColorRes(R.id.txt_yuye_stateText, R.color.new_hui);
                    helper.setVisible(R.id.btnDelete, true);
                } else {
                    // The int status is turned into a string for the switch; any other value sets
                    // no text, so the label keeps what it last showed.
                    switch (item.getStatus() + "") {
                        case "1":
                            helper.setText(R.id.txt_yuye_stateText, "待回应").setTextColorRes(R.id.txt_yuye_stateText, R.color.new_bule);
                            break;
                        case "2":
                            helper.setText(R.id.txt_yuye_stateText, "待支付").setTextColorRes(R.id.txt_yuye_stateText, R.color.new_red);
                            break;
                        case "3":
                            helper.setText(R.id.txt_yuye_stateText, "被拒绝").setTextColorRes(R.id.txt_yuye_stateText, R.color.new_red);
                            helper.setVisible(R.id.btnDelete, true);
                            break;
                        case "4":
                            // Status 4 depends on whether the teacher has entered: "0" gives the
                            // waiting label and "1" the started label; any other value leaves the
                            // label unchanged.
                            if (item.getTeacherisentry().equals("0")) {
                                helper.setText(R.id.txt_yuye_stateText, "等待开播").setTextColorRes(R.id.txt_yuye_stateText, R.color.new_hui);
                            } else if (item.getTeacherisentry().equals("1")) {
                                helper.setText(R.id.txt_yuye_stateText, "已开播").setTextColorRes(R.id.txt_yuye_stateText, R.color.new_bule);
                            }
                            break;
                        case "5":
                            helper.setText(R.id.txt_yuye_stateText, "退款中").setTextColorRes(R.id.txt_yuye_stateText, R.color.new_bule);
                            break;
                        case "6":
                            // The refund amount is appended after the currency sign, for example a
                            // refundmoney of 50 shows as "退款:￥50".
                            helper.setText(R.id.txt_yuye_stateText, "退款:￥" + item.getRefundmoney()).setTextColorRes(R.id.txt_yuye_stateText, R.color.new_red);
                            break;
                        case "7":
                            helper.setText(R.id.txt_yuye_stateText, "退款失败").setTextColorRes(R.id.txt_yuye_stateText, R.color.new_red);
                            break;
                        case "8":
                            helper.setText(R.id.txt_yuye_stateText, "已失效").setTextColorRes(R.id.txt_yuye_stateText, R.color.new_hui).setVisible(R.id.btnDelete, true);
                            break;
                    }

                    // Only statuses 1 to 6 get a row click. A status-6 row opens the detail screen
                    // with its id and status 6, while 7 and 8 rows stay unclickable.
                    if (item.getStatus() > 0 && item.getStatus() < 7)
                        helper.setOnClickListener(R.id.ll_item, new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                startActivity(MyOneByOneDetailActivity.getLaunchIntent(MyOneByOneYuyueFragent.this.getContext(), item.getId(), item.getStatus()));
                            }
                        });

                }

                // A null or empty head path skips loading; otherwise the path is appended to the
                // host and shown as a round image, with info_img as the fallback drawable.
                if (item.getTeacherhead() != null && !item.getTeacherhead().isEmpty()) {
                    GlideUtils.loadRotundityImageView(MyOneByOneYuyueFragent.this.getActivity(), "http://school.example" + item.getTeacherhead(), helper.getView(R.id.img_head), R.mipmap.info_img);
                }
            }
        };
    }


    /**
     * Posts a booking id with a new status. On any HTTP success the row at the given position is
     * removed without reading the reply body. The loading dialog stays up until one of the two
     * callbacks runs.
     */
    void setStateForTeacher(long id, String state, final int postion) {
        LoadDialog.show(getActivity());

        // Tagging with this fragment lets OkGo cancel the request by that tag.
        OkGo.<String>post("http://school.example/training/trainingsubscribedetail/changeSubscribeDetailStatusApp")
                .tag(this)
                .params("id", id)
                .params("status", state)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        mAdapter.remove(postion);
                        LoadDialog.dismiss(getActivity());
                        Toast.makeText(getContext(), "发送成功", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onError(Response<String> response) {
                        LoadDialog.dismiss(getActivity());
                        Toast.makeText(getContext(), "网络连接失败", Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * Unlike setStateForTeacher, this parses the reply and removes the row only when the server
     * reports success; otherwise the server's message is shown. Both branches dismiss the dialog
     * first.
     */
    void setDellete(long id, final int postion) {
        LoadDialog.show(getActivity());
        String url = "http://school.example/training/trainingsubscribedetail/deleteSubscribeDetailApp";
        OkGo.<String>post(url)
                .params("userid", UserHelper.getUserId() + "")
                .params("id", id)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LoadDialog.dismiss(getActivity());
                        // ZhiboRoom is only the generic type used for parsing; only the success
                        // flag and the message are read.
                        BaseBean<ZhiboRoom> baseBean = new Gson().fromJson(response.body(), new TypeToken<BaseBean<ZhiboRoom>>() {
                        }.getType());
                        if (baseBean.isSuccess()) {
                            mAdapter.remove(postion);
                            Toast.makeText(getContext(), "删除成功", Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(getContext(), baseBean.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        LoadDialog.dismiss(getActivity());
                        Toast.makeText(getContext(), "网络连接失败", Toast.LENGTH_SHORT).show();
                    }
                });

    }
}
