/*
 * Lists addresses in a recycler screen built on BaseRVActivity and ListPresenter, and opens
 * AddAddressActivity from the title bar. onCreate sets the layout, runs the base view and list
 * setup, then requests data typed as ZBListDatas.DataBean before setting the titles.
 */
package com.garsator.ischool.ui.personal;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.obdevio.jbase.baseactivity.BaseRVActivity;
import com.obdevio.jbase.rvadapter.BaseQuickAdapter;
import com.obdevio.jbase.rvadapter.BaseViewHolder;
import com.garsator.ischool.R;
import com.garsator.ischool.datas.ZBListDatas;
import com.garsator.ischool.mvp.presenter.ListPresenter;
import com.garsator.ischool.mvp.view.IListV;

import java.util.List;

public class AddressActivity extends BaseRVActivity<ZBListDatas.DataBean, ListPresenter> implements IListV {


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_address);
        initBaseView();
        initRV(0,0);

        // Both string arguments are empty, and the row class is passed along so the base request
        // has the element type.
        requestData("","", ZBListDatas.DataBean.class);

        tv_title.setText("地址管理");
        // The second title label shows a plus sign and serves as the add button.
        tv_title2.setText("╋");
        tv_title2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(AddressActivity.this, AddAddressActivity.class));
            }
        });

    }

    @Override
    public ListPresenter newP() {
        return new ListPresenter(this);
    }

    @Override
    public BaseQuickAdapter initAdapter(List<ZBListDatas.DataBean> mDatas) {
        // Rows use list_address_item and are built over the list the base class hands in.
        return new BaseQuickAdapter<ZBListDatas.DataBean>(R.layout.list_address_item, mDatas) {
            @Override
            protected void convert(BaseViewHolder helper, ZBListDatas.DataBean item) {

            }
        };
    }
}
