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
import com.garsator.ischool.ui.YuyueDetail.TeacherOneByOneDetailActivity;
import com.garsator.ischool.utils.GlideUtils;
import com.garsator.ischool.utils.UserHelper;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.List;

/**
 * Teacher's list of one-to-one booking details. Requests are sent as type "3" and filtered by the
 * "state" fragment argument.
 */
public class TeacherOneByOneYuyueFragent extends BaseRvFragment<MyYuyueDetail, MyYuyuePresenter>
        implements MyYuyeView<List<MyYuyueDetail>> {

    @Override
    public void inflateCreateView() {
        setRootView(R.layout.item_list);
    }

    @Override
    public void doRequest() {
        getInfo();
    }

    /**
     * Pull-to-refresh entry point. It resets the paging flags and re-enables load-more, then
     * reloads from the first page.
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
        // The page must be reset before getInfo() so that the request asks for the first page.
        pageParams.reset();
        getInfo();

    }

    void getInfo() {
        // Earlier params are cleared first, so only the three keys below go with each page
        // request.
        mPresennter.emptyParams();
        mPresennter.setParams("teacheruserid", "" + UserHelper.getUserId());
        mPresennter.setParams("type", "3");
        // The fragment needs arguments. If "state" is absent, the concatenation sends the text
        // "null".
        mPresennter.setParams("multstatus", "" + getArguments().getString("state"));

        requestData("http://school.example", "/training/trainingsubscribedetail/getPagedSubscribeDetailsApp", "", MyYuyueDetail.class);
    }


    /**
     * Each lazy start runs a full refresh, so the list reloads from page one every time the
     * fragment starts.
     */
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
    public BaseQuickAdapter initAdapter(List<MyYuyueDetail> list) {

        return new BaseQuickAdapter<MyYuyueDetail>(R.layout.item_list_order_1v1_tuikuan, list) {


            @Override
            protected void convert(BaseViewHolder helper, MyYuyueDetail item) {
                helper.setText(R.id.txt_tname, item.getUsername())
                        .setText(R.id.txt_tchenhao, item.getStartdate() + " " + item.getStartendtime());

                helper.setOnClickListener(R.id.btnDelete, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The position is read at click time, not bind time, so it reflects
                        // rows removed earlier.
                        setDellete(item.getId(), helper.getLayoutPosition());
                    }
                });
                // A reused row first loses the delete button, accept/refuse buttons, hidden label
                // and row click of its last booking.
                helper.setVisible(R.id.btnDelete, false).setVisible(R.id.txt_yuyue_ok, false).setVisible(R.id.txt_yuyue_no, false)
                        .setVisible(R.id.txt_yuye_stateText, true).setOnClickListener(R.id.ll_item, null);
                // A closed booking ignores status entirely. It always reads as ended and can be
                // deleted.
                if (item.getClosestate() == 1) {
                    helper.setText(R.id.txt_yuye_stateText, "已结束")
                            .setTextColorRes(R.id.txt_yuye_stateText, R.color.new_hui);
                    helper.setVisible(R.id.btnDelete, true);
                } else {
                    // Status is matched as text. Values outside 1–8 leave the state text as the
                    // layout or an earlier bind left it.
                    switch ("" + item.getStatus()) {
                        // Status 1 awaits the teacher. The accept button sends "2" and the reject
                        // button sends "3".
                        case "1":
                            helper.setVisible(R.id.txt_yuye_stateText, false).setVisible(R.id.txt_yuyue_ok, true)
                                    .setOnClickListener(R.id.txt_yuyue_ok, new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            setStateForTeacher(item.getId(), "2", helper.getLayoutPosition());
                                        }
                                    }).setVisible(R.id.txt_yuyue_no, true)
                                    .setOnClickListener(R.id.txt_yuyue_no, new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            setStateForTeacher(item.getId(), "3", helper.getLayoutPosition());
                                        }
                                    });
                            break;
                        case "2":
                            helper.setText(R.id.txt_yuye_stateText, "待支付")
                                    .setTextColorRes(R.id.txt_yuye_stateText, R.color.new_red);
                            break;
                        case "3":
                            helper.setText(R.id.txt_yuye_stateText, "已拒绝")
                                    .setTextColorRes(R.id.txt_yuye_stateText, R.color.new_red);
                            break;
                        case "4":
                            // Only "0" and "1" set a label; any other value leaves the text
                            // unchanged. A null value throws here.
                            if (item.getTeacherisentry().equals("0")) {
                                helper.setText(R.id.txt_yuye_stateText, "等待开播")
                                        .setTextColorRes(R.id.txt_yuye_stateText, R.color.new_hui);
                            } else if (item.getTeacherisentry().equals("1")) {
                                helper.setText(R.id.txt_yuye_stateText, "开播")
                                        .setTextColorRes(R.id.txt_yuye_stateText, R.color.new_bule);
                            }
                            break;
                        case "5":
                            helper.setText(R.id.txt_yuye_stateText, "退款中")
                                    .setTextColorRes(R.id.txt_yuye_stateText, R.color.new_bule);
                            break;
                        case "6":
                            helper.setText(R.id.txt_yuye_stateText, "退款:￥" + item.getRefundmoney())
                                    .setTextColorRes(R.id.txt_yuye_stateText, R.color.new_red);
                            break;
                        case "7":
                            helper.setText(R.id.txt_yuye_stateText, "退款失败")
                                    .setTextColorRes(R.id.txt_yuye_stateText, R.color.new_red);
                            break;
                        case "8":
                            helper.setText(R.id.txt_yuye_stateText, "已失效")
                                    .setTextColorRes(R.id.txt_yuye_stateText, R.color.new_hui)
                                    .setVisible(R.id.btnDelete, true);
                            break;
                    }
                    // The detail screen opens only for statuses 2–6. Status 1 is handled by the
                    // buttons, and 7 and 8 get no row click.
                    if (item.getStatus() > 0 && item.getStatus() < 7 && item.getStatus() != 1)
                        helper.setOnClickListener(R.id.ll_item, new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                startActivity(TeacherOneByOneDetailActivity.getLaunchIntent(getContext(), item.getId(), item.getStatus()));
                            }
                        });
                }

                // The avatar path is relative and gets the host prepended. A null or empty path
                // keeps the layout's default image.
                if (item.getUserhead() != null && !item.getUserhead().isEmpty())
                    GlideUtils.loadRotundityImageView(getActivity(), "http://school.example" + item.getUserhead(), helper.getView(R.id.img_head), R.mipmap.info_img);
            }
        };
    }


    /**
     * Posts the teacher's accept or reject decision.
     */
    void setStateForTeacher(long id, String state, int postion) {
        LoadDialog.show(getActivity());
        OkGo.<String>post("http://school.example/training/trainingsubscribedetail/changeSubscribeDetailStatusApp")
                .tag(this)
                .params("id", id)
                .params("status", state)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // Any HTTP success removes the row. The body is not parsed, so a
                        // server-side refusal still removes it.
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
     * Deletes a closed booking detail for the current user.
     */
    void setDellete(long id, int postion) {
        LoadDialog.show(getActivity());
        String url = "http://school.example/training/trainingsubscribedetail/deleteSubscribeDetailApp";
        OkGo.<String>post(url)
                .params("userid", "" + UserHelper.getUserId())
                .params("id", id)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LoadDialog.dismiss(getActivity());
                        // Only the success flag and message of the reply are used. The ZhiboRoom
                        // payload is ignored.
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
