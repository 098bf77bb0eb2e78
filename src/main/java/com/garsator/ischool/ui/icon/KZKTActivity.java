/*
 * Shows the list of paid courses for the current user and grade, fetched as KongZhongKT rows
 * through the base list activity's presenter. Each row shows the title and name, and then either a
 * purchased label or the price and unit. Tapping a row opens KZKTDetailsActivity for that course's
 * id.
 */
package com.garsator.ischool.ui.icon;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.obdevio.jbase.baseactivity.BaseRVActivity;
import com.obdevio.jbase.rvadapter.BaseQuickAdapter;
import com.obdevio.jbase.rvadapter.BaseViewHolder;
import com.garsator.ischool.APP;
import com.garsator.ischool.R;
import com.garsator.ischool.mvp.model.bean.Zhibo.KongZhongKT;
import com.garsator.ischool.mvp.presenter.ListPresenter;
import com.garsator.ischool.mvp.view.IListV;
import com.garsator.ischool.utils.UserHelper;

import java.util.List;

public class KZKTActivity extends BaseRVActivity<KongZhongKT, ListPresenter> implements IListV {
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_address);
        initBaseView();
        initRV(0, 0);
        // The presenter's parameters are cleared before the user and grade ids are set, so nothing
        // left over from earlier use goes with this request.
        mPresennter.emptyParams();
        mPresennter.setParams("userid", "" + APP.getUesrInfo().getId());
        mPresennter.setParams("gradeid", UserHelper.getGtitleId());
        // The base class posts to this host and path and parses each result row as KongZhongKT.
        requestData("http://zhihui.campus-app.example", "/training/data/getSchoolRoomsApp", "", "POST", KongZhongKT.class);
        tv_title.setText("空中课堂");
    }

    @Override
    public ListPresenter newP() {
        return new ListPresenter(this);
    }

    @Override
    public BaseQuickAdapter initAdapter(List<KongZhongKT> list) {
        return new BaseQuickAdapter<KongZhongKT>(R.layout.item_icon_kzkt, list) {

            @Override
            protected void convert(BaseViewHolder helper, KongZhongKT item) {
                // Load-more is turned off again every time a row binds, so this list never pages
                // past the first response.
                mSwipeToLoadLayout.setLoadMoreEnabled(false);
                helper.setText(R.id.txt_title, item.getTitle())
                        .setText(R.id.txt_name, item.getVipname());
                // A value of 1 means bought: the unit view is hidden and the money view shows the
                // purchased label. Otherwise, for example, a price of 30 shows "30 /" followed by
                // the unit text in txt_day.
                if (item.getIsbuy() == 1) {
                    helper.setVisible(R.id.txt_day, false)
                            .setText(R.id.txt_money, "已购买");
                } else {
                    helper.setVisible(R.id.txt_day, true)
                            .setText(R.id.txt_money, item.getVipprice() + " /")
                            .setText(R.id.txt_day, item.getVipunit());
                }


            }
        };
    }

    @Override
    protected void onListItemClick(KongZhongKT item, int position) {
        super.onListItemClick(item, position);
        // Passes the id as an int extra, which the details screen reads back under "kt_id".
        startActivity(KZKTDetailsActivity.getLaunchIntent(this, item.getId()));

    }
}
