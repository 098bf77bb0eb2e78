/*
 * Lists leave requests filtered by the "state" argument and picks the endpoint by user type. Users
 * whose type is "4" get teacher leave for their school, and everyone else gets leave for the class
 * id stored in preferences. Each row shows the applicant, the dates, the leave type and the
 * approval status. A tap opens WebActivity on the request's detail page and tells it whether the
 * request is still pending.
 */
package com.garsator.ischool.fragment;

import android.content.Intent;

import com.obdevio.jbase.basefragment.BaseRvFragment;
import com.obdevio.jbase.rvadapter.BaseQuickAdapter;
import com.obdevio.jbase.rvadapter.BaseViewHolder;
import com.garsator.ischool.APP;
import com.garsator.ischool.R;
import com.garsator.ischool.datas.LeaveGuanLiDatas;
import com.garsator.ischool.mvp.presenter.ListPresenter;
import com.garsator.ischool.mvp.view.IListV;
import com.garsator.ischool.ui.WebActivity;
import com.garsator.ischool.utils.PrefUtils;
import com.garsator.ischool.utils.StringsUtlis;

import java.util.List;

public class LeaveListFragent extends BaseRvFragment<LeaveGuanLiDatas.DataBean, ListPresenter> implements IListV {
    @Override
    public void inflateCreateView() {
        setRootView(R.layout.item_list);
    }

    @Override
    public void doRequest() {
        // getType() never returns null because it defaults to "", so this needs no null check; any
        // other value, including "", takes the class branch.
        if (APP.getUesrInfo().getType().equals("4")) {
            mPresennter.setParams("schoolid", APP.getUesrInfo().getSchoolid());
            // The "" + prefix turns a missing "state" argument into the string "null" rather than
            // a null param.
            mPresennter.setParams("state", "" + getArguments().getString("state"));
            requestData("http://api.campus.example", "/smartcampus/service/teacherleave/glists", "J_list", LeaveGuanLiDatas.DataBean.class);
        } else {
            mPresennter.setParams("state", "" + getArguments().getString("state"));
            // The class id comes from preferences, not from UserInfo.getClassesid(); if it was
            // never saved, an empty string is sent.
            mPresennter.setParams("classesid", PrefUtils.getString(getContext(), "classesid", ""));
            requestData("http://web.campus.example", "/smartcampus/service/leave/tlistApp", "J_list", LeaveGuanLiDatas.DataBean.class);
        }
    }

    @Override
    public ListPresenter newP() {
        return new ListPresenter(this);
    }

    @Override
    public BaseQuickAdapter initAdapter(List<LeaveGuanLiDatas.DataBean> list) {
        return new BaseQuickAdapter<LeaveGuanLiDatas.DataBean>(R.layout.item_list_leave, list) {
            @Override
            protected void convert(BaseViewHolder helper, LeaveGuanLiDatas.DataBean item) {
                // The name falls back to tname when nickname is null. Leavetype 0 means sick leave
                // (病假) with the sick icon, and any other value means personal leave (事假). State 0
                // is pending review (待审核), 1 is approved (已通过), and any other value is rejected
                // (未通过).
                helper.setText(R.id.name, (item.getNickname() == null ? item.getTname() : item.getNickname()) + "的请假申请")
                        .setImageResource(R.id.img, item.getLeavetype() == 0 ? R.mipmap.sick_leave_icon : R.mipmap.affair_leave_icon)
                        .setText(R.id.s_sj, "开始时间：" + item.getStartime())
                        .setText(R.id.e_sj, "结束时间：" + item.getEndtime())
                        .setText(R.id.type, "请假类型：" + (item.getLeavetype() == 0 ? "病假" : "事假"))
                        .setText(R.id.riqi, StringsUtlis.getDay(item.getAddtime()))
                        .setText(R.id.shenpi, item.getState() == 0 ? "待审核" : (item.getState() == 1 ? "已通过" : "未通过"));
            }
        };
    }

    @Override
    protected void onListItemClick(LeaveGuanLiDatas.DataBean object, int position) {
        super.onListItemClick(object, position);
        Intent intent = new Intent(getActivity(), WebActivity.class);
        intent.putExtra("title", "请假详情");
        // "show" is true only for state 0, so the detail screen learns whether the request is
        // still awaiting approval.
        intent.putExtra("show", object.getState() == 0);
        intent.putExtra("id", object.getId() + "");
        // The same id is passed both as the "id" extra and as the query parameter, e.g. id 12
        // gives ".../leave/details?id=12".
        intent.putExtra("url", "http://web.campus.example/smartcampus/service/leave/details?id=" + object.getId());

        startActivity(intent);
    }
}
