/*
 * Shows the user's group bookings, requested with type "2" and filtered by the "state" argument,
 * using the same refresh and paging flow as the one-on-one list but with MyYuyue rows. The adapter
 * maps closestate and status to a label and to the delete button's visibility. Any positive status
 * opens the group detail screen by subscribe id. Deleting sends the id of the booking's nested
 * detail object and removes the row only when the reply reports success.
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
import com.garsator.ischool.mvp.model.bean.Zhibo.MyYuyue;
import com.garsator.ischool.mvp.model.bean.Zhibo.ZhiboRoom;
import com.garsator.ischool.mvp.presenter.MyYuyuePresenter;
import com.garsator.ischool.mvp.view.ZhiboView.MyYuyeView;
import com.garsator.ischool.ui.YuyueDetail.MyOneByMoreDetailActivity;
import com.garsator.ischool.utils.UserHelper;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.List;

public class MyOnebyMoreYuYueFragent extends BaseRvFragment<MyYuyue, MyYuyuePresenter> implements MyYuyeView<List<MyYuyue>> {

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
        // Returns the base fragment to a first-page state: load-more is enabled again, the empty
        // layout is hidden, and pageParams is reset before the request.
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
        mPresennter.setParams("userid", UserHelper.getUserId() + "");
        mPresennter.setParams("type", "2");
        // get(...).toString() requires the "state" argument to be present; a missing key throws
        // before any request is made.
        mPresennter.setParams("multstatus", getArguments().get("state").toString() + "");

        requestData("http://school.example", "/training/trainingsubscribedetail/getPagedSubscribeDetailsApp", "", MyYuyue.class);
    }

    @Override
    protected void onFragmentStartLazy() {
        // Each lazy start runs a full refresh from the first page.
        super.onFragmentStartLazy();
        onRefresh();
    }

    @Override
    public MyYuyuePresenter newP() {
        return new MyYuyuePresenter(this);
    }

    @Override
    public BaseQuickAdapter initAdapter(List<MyYuyue> list) {
        return new BaseQuickAdapter<MyYuyue>(R.layout.item_list_order_yuyue, list) {
            @Override
            protected void convert(BaseViewHolder helper, final MyYuyue item) {

                // This is the default delete action; cases 0, 8 and 9 bind the same action again
                // on the same button.
                helper.setOnClickListener(R.id.btnDelete, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The adapter position is taken at click time, so it stays correct after
                        // earlier rows are removed.
                        deleteYuyue(item,helper.getLayoutPosition());
                    }
                });
                // A reused row first loses the delete button, hidden label and row click of its
                // last booking.
                helper.setVisible(R.id.btnDelete, false).setVisible(R.id.txt_yuye_stateText, true).setOnClickListener(R.id.ll_item, null);
                // closestate 1 takes priority over status: the row shows the grey ended label with
                // the delete button, and the row click stays cleared.
                if (item.getClosestate() == 1) {
                    helper.setText(R.id.txt_yuye_stateText, "已结束").setTextColorRes(R.id.txt_yuye_stateText, R.color.new_hui);
                    helper.setVisible(R.id.btnDelete, true);
                } else {
                    // Any status not listed sets no text, so the label keeps whatever it showed
                    // before.
                    switch (item.getStatus() + "") {
                        case "0":
                            // Status 0 hides the label and shows only the delete button. It also
                            // gets no row click, because only positive statuses bind one.
                            helper.setVisible(R.id.txt_yuye_stateText, false);
                            helper.setVisible(R.id.btnDelete, true);
                            helper.setOnClickListener(R.id.btnDelete, new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    deleteYuyue(item,helper.getLayoutPosition());
                                }
                            });
                            break;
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
                            String stateText = "等待开播";
                            // "1".equals keeps this null-safe: only "1" gives the live label, and
                            // anything else, including null, keeps the waiting text. Both use
                            // grey.
                            if("1".equals(item.getTeacherisentry()))
                                stateText = "直播中";

                            helper.setText(R.id.txt_yuye_stateText, stateText).setTextColorRes(R.id.txt_yuye_stateText, R.color.new_hui);
                            break;
                        case "5":
                            helper.setText(R.id.txt_yuye_stateText, "退款中").setTextColorRes(R.id.txt_yuye_stateText, R.color.new_bule);
                            break;
                        case "6":
                            // The refund amount follows the currency sign, for example a
                            // refundmoney of 30 shows as "退款:￥30".
                            helper.setText(R.id.txt_yuye_stateText, "退款:￥" + item.getRefundmoney()).setTextColorRes(R.id.txt_yuye_stateText, R.color.new_red);
                            break;
                        case "7":
                            helper.setText(R.id.txt_yuye_stateText, "退款失败").setTextColorRes(R.id.txt_yuye_stateText, R.color.new_red);
                            break;
                        case "8":
                            helper.setText(R.id.txt_yuye_stateText, "已失效").setTextColorRes(R.id.txt_yuye_stateText, R.color.new_hui);
                            helper.setVisible(R.id.btnDelete, true);
                            helper.setOnClickListener(R.id.btnDelete, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    deleteYuyue(item,helper.getLayoutPosition());
                                }
                            });
                            break;
                        case "9":
                            // Status 9 is handled exactly like 8: the same label, the delete
                            // button, and the same delete action.
                            helper.setText(R.id.txt_yuye_stateText, "已失效").setTextColorRes(R.id.txt_yuye_stateText, R.color.new_hui);
                            helper.setVisible(R.id.btnDelete, true);
                            helper.setOnClickListener(R.id.btnDelete, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    deleteYuyue(item,helper.getLayoutPosition());
                                }
                            });
                            break;
                    }

                    // Every positive status gets a row click, including 7, 8, 9 and values the
                    // switch does not list. The click passes the subscribe id, not the detail id
                    // used for deleting.
                    if (item.getStatus() > 0)
                        helper.setOnClickListener(R.id.ll_item, new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                startActivity(MyOneByMoreDetailActivity.getLaunchIntent(MyOnebyMoreYuYueFragent.this.getContext(), item.getSubscribeid(), item.getStatus()));
                            }
                        });
                }

                // Title and teacher name are joined with " --- ", so "Math" and "Li" show as "Math
                // --- Li"; a null part shows as "null".
                helper.setText(R.id.txt_yuye_title, item.getTitle() + " --- " + item.getTname());
                // The start date goes in the date view and the end date in the time view, while
                // the separate time-value view is hidden on every bind.
                helper.setText(R.id.txt_yuye_Date, item.getStartdate()).setText(R.id.txt_yuye_Time, item.getEnddate());
                helper.setVisible(R.id.txt_yuye_timeValue, false);
            }
        };
    }
    /**
     * Deletes by the id of the booking's nested detail object. The dialog is dismissed in both
     * callbacks, and the row is removed only when the parsed reply reports success.
     */
    private void deleteYuyue(MyYuyue item, final int postion) {
        LoadDialog.show(getActivity());
        String url = "http://school.example/training/trainingsubscribedetail/deleteSubscribeDetailApp";
        int id = item.getDetail().getId();
        OkGo.<String>post(url)
                .params("userid", UserHelper.getUserId() + "")
                .params("id", id)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LoadDialog.dismiss(getActivity());
                        BaseBean<ZhiboRoom> baseBean = new Gson().fromJson(response.body(), new TypeToken<BaseBean<ZhiboRoom>>() {
                        }.getType());
                        if (baseBean.isSuccess()) {
                            // The position captured at click time is removed, which shifts the
                            // rows below it up by one.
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
