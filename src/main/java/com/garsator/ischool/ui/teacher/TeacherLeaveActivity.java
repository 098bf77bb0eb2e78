/*
 * Lists the current teacher's leave requests. onCreate builds the list screen and a title-bar
 * button that opens a leave form. onStart posts the teacher id and loads the list through the base
 * class, and initAdapter renders each returned item.
 */
package com.garsator.ischool.ui.teacher;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.obdevio.jbase.baseactivity.BaseRVActivity;
import com.obdevio.jbase.rvadapter.BaseQuickAdapter;
import com.obdevio.jbase.rvadapter.BaseViewHolder;
import com.garsator.ischool.APP;
import com.garsator.ischool.R;
import com.garsator.ischool.datas.TeacherLeaveListDatas;
import com.garsator.ischool.mvp.presenter.ListPresenter;
import com.garsator.ischool.mvp.view.IListV;
import com.garsator.ischool.ui.icon.ApplyFillInActivity;
import com.garsator.ischool.utils.StringsUtlis;

import java.util.List;

public class TeacherLeaveActivity extends BaseRVActivity<TeacherLeaveListDatas.DataBean, ListPresenter> implements IListV{
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_address);
        initBaseView();
        initRV(0, 0);
        // Load-more is turned off here, and the request in onStart carries no page parameter.
        mSwipeToLoadLayout.setLoadMoreEnabled(false);
        tv_title.setText("请假申请");
        tv_title2.setText("申请");
        tv_title2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // User type "0" gets the form from the icon package; any other type gets the
                // teacher form in this package.
                if (APP.getUesrInfo().getType().equals("0")){
                    startActivity(new Intent(TeacherLeaveActivity.this, ApplyFillInActivity.class));
                }else{
                    startActivity(new Intent(TeacherLeaveActivity.this, TeacherApplyFillInActivity.class));
                }
            }
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs in onStart rather than onCreate, so the list reloads each time the screen becomes
        // visible again, for example after submitting from the form. Concatenating with an empty
        // string turns the id into a String.
        mPresennter.setParams("teacherid",""+APP.getUesrInfo().getTeacherid());
        requestData("http://php.campus.example", "/smartcampus/service/teacherleave/tlists", "J_list", "POST", TeacherLeaveListDatas.DataBean.class);
    }

    @Override
    public ListPresenter newP() {
        return new ListPresenter(this);
    }

    @Override
    public BaseQuickAdapter initAdapter(List<TeacherLeaveListDatas.DataBean> data) {
        return new BaseQuickAdapter<TeacherLeaveListDatas.DataBean>(R.layout.item_list_leave,data){
            @Override
            protected void convert(BaseViewHolder helper, TeacherLeaveListDatas.DataBean item) {
                // The title uses the logged-in user's nickname on every row, not a name taken from
                // the item. Leave type 0 picks the sick icon and label and any other value the
                // personal-leave ones, matching the 0/1 sent by the teacher form. State 0 reads
                // pending, 1 approved, and any other value rejected.
                helper.setText(R.id.name,APP.getUesrInfo().getNickname()+"的请假申请")
                        .setImageResource(R.id.img,item.getLeavetype() == 0 ? R.mipmap.sick_leave_icon:R.mipmap.affair_leave_icon)
                        .setText(R.id.s_sj,"开始时间："+item.getStartime())
                        .setText(R.id.e_sj,"结束时间："+item.getEndtime())
                        .setText(R.id.type,"请假类型："+(item.getLeavetype() == 0 ? "病假" : "事假"))
                        .setText(R.id.riqi,StringsUtlis.getDay(item.getAddtime()))
                        .setText(R.id.shenpi,item.getState() == 0 ? "待审核":item.getState() == 1 ? "已通过" : "未通过");
            }
        };
    }

    @Override
    protected void onListItemClick(TeacherLeaveListDatas.DataBean object, int position) {
        // Only defers to the base behaviour; no detail screen is opened here.
        super.onListItemClick(object, position);
    }
}
