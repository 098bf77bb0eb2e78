/*
 * Shows the current user's purchased videos as a list and opens a video's detail screen when a row
 * is tapped. On creation it sets up the recycler list, stores the user id in the presenter's
 * parameters and requests the purchase-record list, asking for MyVideo items. Each row shows the
 * title, the teacher, a fixed purchased label where the price would be, and a cover image.
 */
package com.garsator.ischool.ui;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.obdevio.jbase.baseactivity.BaseRVActivity;
import com.obdevio.jbase.rvadapter.BaseQuickAdapter;
import com.obdevio.jbase.rvadapter.BaseViewHolder;
import com.garsator.ischool.R;
import com.garsator.ischool.mvp.model.bean.Zhibo.MyVideo;
import com.garsator.ischool.mvp.presenter.ListPresenter;
import com.garsator.ischool.mvp.view.IListV;
import com.garsator.ischool.ui.mk.MKDetailsActivity;
import com.garsator.ischool.utils.GlideUtils;
import com.garsator.ischool.utils.UserHelper;

import java.util.List;

public class MyVideotActivity extends BaseRVActivity<MyVideo, ListPresenter> implements IListV {


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_address);
        initBaseView();
        initRV(0,0);
        // The user id is stored before requestData is called, so it is already among the
        // presenter's parameters when the list request is made.
        mPresennter.setParams("userinfoid", "" + UserHelper.getUserId());
        requestData("http://php.campus.example/smartcampus/service", "/buyrecord/list", "J_list", "POST", MyVideo.class);
        tv_title.setText("我的点播");
    }

    @Override
    public ListPresenter newP() {
        return new ListPresenter(this);
    }

    @Override
    public BaseQuickAdapter initAdapter(List<MyVideo> list) {
        return new BaseQuickAdapter<MyVideo>(R.layout.item_list_mk, list) {

            @Override
            protected void convert(BaseViewHolder helper, MyVideo item) {

                helper.setText(R.id.title, item.getTitle())
                        .setText(R.id.teacher, item.getTeacher())
                        .setText(R.id.price, "已购买");
                // The item's cover is a path, not a full address, so the image host is put in
                // front of it before Glide loads it into the row's image view.
                GlideUtils.loadImageView(MyVideotActivity.this, "http://zhihui.campus.example" + item.getCover(), (ImageView) helper.getView(R.id.img));
            }
        };
    }

    @Override
    protected void onListItemClick(MyVideo item, int position) {
        super.onListItemClick(item, position);
        // The video id is turned into a string by joining it to an empty string, because the
        // detail screen takes its id as text.
        startActivity(MKDetailsActivity.getLaunchIntent(this, "" + item.getVid()));

    }
}
