/*
 * Shows the current user's leave requests in a list and opens either a new-request form or a
 * request's detail page. onCreate builds the list screen, turns off load-more and wires the header
 * button, which opens ApplyFillInActivity for user type "0" and TeacherApplyFillInActivity for any
 * other type. onStart runs the list request, and initAdapter turns each returned record into a
 * row. Tapping a row opens WebActivity on a details URL built from that record's id.
 */
package com.garsator.ischool.ui.icon;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.obdevio.jbase.baseactivity.BaseRVActivity;
import com.obdevio.jbase.rvadapter.BaseQuickAdapter;
import com.obdevio.jbase.rvadapter.BaseViewHolder;
import com.garsator.ischool.APP;
import com.garsator.ischool.R;
import com.garsator.ischool.datas.LeaveListDatas;
import com.garsator.ischool.mvp.presenter.ListPresenter;
import com.garsator.ischool.mvp.view.IListV;
import com.garsator.ischool.ui.WebActivity;
import com.garsator.ischool.ui.teacher.TeacherApplyFillInActivity;
import com.garsator.ischool.utils.StringsUtlis;

import java.util.List;

public class LeaveActivity extends BaseRVActivity<LeaveListDatas.DataBean.ListBean, ListPresenter> implements IListV {


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_address);
        initBaseView();
        initRV(0, 0);
         //是否显示加载更多
        mSwipeToLoadLayout.setLoadMoreEnabled(false);
        tv_title.setText("请假申请");
        tv_title2.setText("申请");
        tv_title2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (APP.getUesrInfo().getType().equals("0")){
                    startActivity(new Intent(LeaveActivity.this,ApplyFillInActivity.class));
                }else {
                    startActivity(new Intent(LeaveActivity.this,TeacherApplyFillInActivity.class));
                }

            }
        });

    }



    @Override
    protected void onStart() {
        super.onStart();
        // The user id is set on the presenter before requestData so it is sent with the POST.
        // Doing this in onStart rather than onCreate reloads the list each time the screen comes
        // back into view, for example after returning from the apply form.
        mPresennter.setParams("userinfoid", ""+APP.getUesrInfo().getId());
        requestData("http://campus-api.example", "/smartcampus/service/leave/list", "videoList", "POST", LeaveListDatas.DataBean.ListBean.class);
    }

    @Override
    public ListPresenter newP() {
        return new ListPresenter(this);
    }

    @Override
    public BaseQuickAdapter initAdapter(List<LeaveListDatas.DataBean.ListBean> list) {
        return new BaseQuickAdapter<LeaveListDatas.DataBean.ListBean>(R.layout.item_list_leave,list) {

            @Override
            protected void convert(BaseViewHolder helper, LeaveListDatas.DataBean.ListBean item) {
                    // Leave type "0" shows the sick-leave icon and label and any other value shows
                    // personal leave. State "0" reads as pending, "1" as approved and anything
                    // else as rejected. The row heading uses the logged-in user's nickname, not a
                    // name from the record.
                    helper.setText(R.id.name, APP.getUesrInfo().getNickname()+"的请假申请")
                            .setImageResource(R.id.img,item.getLeavetype().equals("0")?R.mipmap.sick_leave_icon:R.mipmap.affair_leave_icon)
                            .setText(R.id.s_sj, "开始时间："+item.getStartime())
                            .setText(R.id.e_sj, "结束时间："+item.getEndtime())
                            .setText(R.id.type, "请假类型："+(item.getLeavetype().equals("0")?"病假":"事假"))
                            .setText(R.id.riqi, StringsUtlis.getDay(item.getAddtime()))
                            .setText(R.id.shenpi, item.getState().equals("0") ? "待审核" : item.getState().equals("1") ? "已通过" : "未通过");

            }
        };
    }

    @Override
    protected void onListItemClick(LeaveListDatas.DataBean.ListBean object, int position) {
        super.onListItemClick(object, position);
        Intent intent = new Intent(LeaveActivity.this,WebActivity.class);
        intent.putExtra("title","请假详情");
        // The record id is appended as the "id" query parameter, so each row opens its own detail
        // page.
        intent.putExtra("url","http://203.0.113.10/smartcampus/service/leave/details?id="+object.getId());
        startActivity(intent);
    }
}
