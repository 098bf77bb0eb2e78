/*
 * Lists users whose refereecode parameter is the current user's source code, using the base
 * recycler activity. onCreate sets up the view, fills the presenter's parameters and requests
 * UserInfo records with a POST. The adapter renders each record as a row with a cash-back marker.
 */
package com.garsator.ischool.ui.personal;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.obdevio.jbase.baseactivity.BaseRVActivity;
import com.obdevio.jbase.rvadapter.BaseQuickAdapter;
import com.obdevio.jbase.rvadapter.BaseViewHolder;
import com.garsator.ischool.R;
import com.garsator.ischool.datas.UserInfo;
import com.garsator.ischool.mvp.presenter.ListPresenter;
import com.garsator.ischool.mvp.view.IListV;
import com.garsator.ischool.utils.UserHelper;

import java.util.List;

public class MyUserActivity extends BaseRVActivity<UserInfo, ListPresenter> implements IListV {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_address);
        initBaseView();
        initRV(0, 0);
        tv_title.setText("我的推广");
        // Clears parameters left from earlier requests before adding refereecode; the "" prefix
        // turns the source code into a string.
        mPresennter.emptyParams();
        mPresennter.setParams("refereecode",""+UserHelper.getSourcecode());
        requestData("http://campus.example","/training/data/getPagedUsersApp", "", "POST", UserInfo.class);
    }

    @Override
    public ListPresenter newP() {
        return new ListPresenter(this);
    }

    @Override
    public BaseQuickAdapter initAdapter(List<UserInfo> mDList) {
        return new BaseQuickAdapter<UserInfo>(R.layout.item_mytuiguang, mDList) {
            @Override
            protected void convert(BaseViewHolder helper, UserInfo item) {
                // txtmoney is set to empty first because rows are reused, so a recycled row cannot
                // keep an old marker.
                helper
                        .setText(R.id.txtdesc, item.getNickname())
                        .setText(R.id.txtdate, item.getCreatetime())
                        .setText(R.id.txtmoney, "");
                // The marker is shown when the two statuses sum to more than zero; for example, 0
                // + 1 = 1 shows it.
                if ((item.getActivaterefereestatus()+item.getRefereestatus())>0) {
                    helper.setText(R.id.txtmoney, "已返现").setVisible(R.id.txtmoney, true);
                }
            }
        };
    }
}
