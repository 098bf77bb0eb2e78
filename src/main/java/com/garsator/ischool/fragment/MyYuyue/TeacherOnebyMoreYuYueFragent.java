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
import com.garsator.ischool.ui.YuyueDetail.TeacherOneByMoreDetailActivity;
import com.garsator.ischool.utils.UserHelper;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.List;

/**
 * Teacher's list of group bookings. Requests are sent as type "2" and filtered by the "state"
 * fragment argument.
 */
public class TeacherOnebyMoreYuYueFragent extends BaseRvFragment<MyYuyue, MyYuyuePresenter>
        implements MyYuyeView<List<MyYuyue>> {

    @Override
    public void inflateCreateView() {
        setRootView(R.layout.item_list);
    }

    @Override
    public void doRequest() {
        getInfo();
    }

    /**
     * The same refresh sequence as the one-to-one list: reset the flags, reset paging, reload.
     */
    @Override
    public void onRefresh() {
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

    /**
     * There is no emptyParams() call here, so the presenter keeps whatever it already holds. These
     * three keys are set again on every page.
     */
    void getInfo() {
        mPresennter.setParams("teacheruserid", UserHelper.getUserId() + "");
        mPresennter.setParams("type", 2 + "");
        // The "state" argument must be present; it may be any type, since toString() is used.
        mPresennter.setParams("multstatus", getArguments().get("state").toString());
        requestData("http://school.example", "/training/trainingsubscribe/getPagedSubscribesApp", "", MyYuyue.class);
    }


    @Override
    protected void onFragmentStartLazy() {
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
            protected void convert(final BaseViewHolder helper, final MyYuyue item) {
                helper.setOnClickListener(R.id.btnDelete, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        deleteYuyue(item, helper.getLayoutPosition());
                    }
                });
                // A reused row first loses the delete button, hidden label, count and row click of
                // its last booking.
                helper.setVisible(R.id.btnDelete, false).setVisible(R.id.txt_yuye_stateText, true)
                        .setVisible(R.id.txt_sutdent_count, false).setOnClickListener(R.id.ll_item, null);
                // A closed booking overrides status. It always shows as ended and deletable.
                if (item.getClosestate() == 1) {
                    helper.setText(R.id.txt_yuye_stateText, "已结束")
                            .setTextColorRes(R.id.txt_yuye_stateText, R.color.new_hui);
                    helper.setVisible(R.id.btnDelete, true);
                } else {
                    switch ("" + item.getStatus()) {
                        // Status 0 shows no state text and can only be deleted.
                        case "0":
                            helper.setVisible(R.id.txt_yuye_stateText, false);
                            helper.setVisible(R.id.btnDelete, true);
                            helper.setOnClickListener(R.id.btnDelete, new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    deleteYuyue(item, helper.getLayoutPosition());
                                }
                            });
                            break;
                        case "1":
                            helper.setText(R.id.txt_yuye_stateText, "待回应")
                                    .setTextColorRes(R.id.txt_yuye_stateText, R.color.new_bule);
                            break;
                        case "2":
                            helper.setText(R.id.txt_yuye_stateText, "待支付")
                                    .setTextColorRes(R.id.txt_yuye_stateText, R.color.new_red);
                            break;
                        case "3":
                            helper.setText(R.id.txt_yuye_stateText, "被拒绝")
                                    .setTextColorRes(R.id.txt_yuye_stateText, R.color.new_red);
                            helper.setVisible(R.id.btnDelete, true);
                            break;
                        case "4":
                            // Only "0" and "1" set a label. A null value throws here.
                            if (item.getTeacherisentry().equals("0")) {
                                helper.setText(R.id.txt_yuye_stateText, "等待开播")
                                        .setTextColorRes(R.id.txt_yuye_stateText, R.color.new_hui);
                            } else if (item.getTeacherisentry().equals("1")) {
                                helper.setText(R.id.txt_yuye_stateText, "开播")
                                        .setTextColorRes(R.id.txt_yuye_stateText, R.color.new_bule);
                            }
                            // The participant count is shown only for scheduled bookings (status
                            // 4).
                            helper.setVisible(R.id.txt_sutdent_count, true).setText(R.id.txt_sutdent_count, "人数: " + item.getDetailcount());
                            break;
                        case "5":
                            helper.setText(R.id.txt_yuye_stateText, "退款中")
                                    .setTextColorRes(R.id.txt_yuye_stateText, R.color.new_bule);
                            break;
                        case "6":
                            helper.setText(R.id.txt_yuye_stateText, "已退款")
                                    .setTextColorRes(R.id.txt_yuye_stateText, R.color.new_red);
                            break;
                        case "7":
                            helper.setText(R.id.txt_yuye_stateText, "退款失败")
                                    .setTextColorRes(R.id.txt_yuye_stateText, R.color.new_red);
                            break;
                        case "8":
                            helper.setText(R.id.txt_yuye_stateText, "已失效")
                                    .setTextColorRes(R.id.txt_yuye_stateText, R.color.new_hui);
                            helper.setVisible(R.id.btnDelete, true);
                            helper.setOnClickListener(R.id.btnDelete, new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    deleteYuyue(item, helper.getLayoutPosition());
                                }
                            });
                            break;

                    }

                    // Every positive status opens the detail screen, including pending (1), failed
                    // refund (7) and expired (8). Status 0 does not.
                    if (item.getStatus() > 0)
                        helper.setOnClickListener(R.id.ll_item, new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                startActivity(TeacherOneByMoreDetailActivity.getLaunchIntent(getContext(), item.getId(), item.getStatus()));
                            }
                        });
                }


                // This runs for both closed and open bookings. The end date fills the time field,
                // and the separate time value stays hidden.
                helper.setText(R.id.txt_yuye_title, item.getTitle() + " --- " + item.getTname())
                        .setText(R.id.txt_yuye_Date, item.getStartdate())
                        .setText(R.id.txt_yuye_Time, item.getEnddate())
                        .setVisible(R.id.txt_yuye_timeValue, false);
            }
        };
    }

    /**
     * Deletes a whole group booking for the current user. The position is captured when the delete
     * button is clicked.
     */
    private void deleteYuyue(MyYuyue item, final int postion) {
        LoadDialog.show(getActivity());
        String url = "http://school.example/training/trainingsubscribe/deleteSubscribeApp";
        int id = item.getId();
        OkGo.<String>post(url)
                .params("userid", UserHelper.getUserId() + "")
                .params("id", id)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LoadDialog.dismiss(getActivity());
                        // Only the success flag and message are used from the ZhiboRoom-typed
                        // reply.
                        BaseBean<ZhiboRoom> baseBean = new Gson().fromJson(response.body(), new TypeToken<BaseBean<ZhiboRoom>>() {
                        }.getType());
                        // The row is removed only when the server reports success; otherwise the
                        // server's message is shown.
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
