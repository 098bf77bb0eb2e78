/*
 * Lists school notices for the current user in a list provided by BaseRVActivity. onCreate sets up
 * the layout, base views and list, then getInfo sets the presenter's params and requests the
 * J_list array as MyNotice items. initAdapter binds each notice to a row with one of two markers
 * depending on its read flag. Tapping a row switches the marker, passes the user and notice ids to
 * MyNoticeUtil.setRead and opens the notice's title and content.
 */
package com.garsator.ischool.ui.icon;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.obdevio.jbase.baseactivity.BaseRVActivity;
import com.obdevio.jbase.rvadapter.BaseQuickAdapter;
import com.obdevio.jbase.rvadapter.BaseViewHolder;
import com.garsator.ischool.APP;
import com.garsator.ischool.R;
import com.garsator.ischool.mvp.model.bean.Zhibo.MyNotice;
import com.garsator.ischool.mvp.presenter.ListPresenter;
import com.garsator.ischool.mvp.view.IListV;
import com.garsator.ischool.ui.personal.AboutActivity;
import com.garsator.ischool.utils.MyNoticeUtil;
import com.garsator.ischool.utils.UserHelper;

import java.util.List;

public class TongZhiListActivity extends BaseRVActivity<MyNotice, ListPresenter> implements IListV {

    /**
     * The types value is one string of quoted, comma-separated codes, so it selects all five
     * notice types in a single request.
     */
    void getInfo() {
        mPresennter.setParams("userinfoid", APP.getUesrInfo().getId() + "");
        mPresennter.setParams("types", "'2','3','4','7','8'");
        requestData("http://zhihui.school.example", "/training/data/getPagedMessagesApp", "J_list", "POST", MyNotice.class);
    }


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The layout, base views and list are set up before getInfo starts the request.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_address);
        initBaseView();
        initRV(0, 0);
        tv_title.setText("学校通知");
        getInfo();
    }

    @Override
    public ListPresenter newP() {
        return new ListPresenter(this);
    }


    @Override
    public BaseQuickAdapter initAdapter(List<MyNotice> list) {
        return new BaseQuickAdapter<MyNotice>(R.layout.item_list_tongzhi, list) {
            @Override
            protected void convert(BaseViewHolder helper, MyNotice item) {
                helper.setText(R.id.txt_time, item.getCreatetime())
                        .setText(R.id.txt_title, item.getTitle())
                        .setText(R.id.txt_context, item.getContent());
                // An isread of "0" shows txt_color; any other value, including null, shows
                // txt_color_1. For example "1" gives txt_color_1.
                if (!"0".equals(item.getIsread())) {
                    helper.setVisible(R.id.txt_color, false).setVisible(R.id.txt_color_1, true);
                } else {
                    helper.setVisible(R.id.txt_color, true).setVisible(R.id.txt_color_1, false);
                }

                helper.setOnClickListener(R.id.ll_txt, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Switches the row's marker at once instead of waiting for a reload.
                        helper.setVisible(R.id.txt_color, false).setVisible(R.id.txt_color_1, true);
                        MyNoticeUtil.setRead(TongZhiListActivity.this, UserHelper.getUserId(), item.getId());
                        startActivity(AboutActivity.getLaunchIntent(TongZhiListActivity.this, item.getTitle(), item.getContent()));
                    }
                });
            }
        };
    }
}
