/*
 * Shows a school's grades in a list next to a fragment holding the selected grade's videos. init
 * clears the presenter params, requests the grade list tagged "video", and prepares the fragment
 * manager, one transaction and the VideoListFragent. initVideoAdapter receives the grades, fills
 * the list, gives the fragment the first grade's id and commits the transaction. Tapping a grade
 * highlights it and hands its id to the fragment, and tapping a video opens ClassroomActivity with
 * that id.
 */
package com.garsator.ischool.ui.icon;

import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.obdevio.jbase.baseactivity.BaseDetailsActivity;
import com.garsator.ischool.APP;
import com.garsator.ischool.R;
import com.garsator.ischool.adapter.CommonAdapter;
import com.garsator.ischool.adapter.ViewHolder;
import com.garsator.ischool.databinding.ActivityClassificationBinding;
import com.garsator.ischool.datas.ClassificationDatas;
import com.garsator.ischool.datas.VideDatas;
import com.garsator.ischool.fragment.VideoListFragent;
import com.garsator.ischool.mvp.presenter.ClassificationPresenter;
import com.garsator.ischool.mvp.view.IClassificationV;

import java.util.List;

public class VideoManagementActivity extends BaseDetailsActivity<ClassificationPresenter> implements IClassificationV {
    private ActivityClassificationBinding mBinding;
    private CommonAdapter<VideDatas.DataBean.ListBean> mAdapter;
    private FragmentManager manager;
    /**
     * Begun once in init and committed in initVideoAdapter; a FragmentTransaction can be committed
     * only once, so a second call to initVideoAdapter would throw.
     */
    private FragmentTransaction transaction;
    private VideoListFragent mFragent;

    /**
     * Has no body; grade data arrives through initVideoAdapter instead.
     */
    @Override
    public void getDatas(String str, String tag) {

    }

    @Override
    public ClassificationPresenter newPresenter() {
        return new ClassificationPresenter(this);
    }

    @Override
    public void init() {
        tv_title.setText("视频管理");

        // Clears earlier params first so only the school id goes with this request.
        mPresenter.emptyParams();
        mPresenter.setParams("schoolid", APP.getUesrInfo().getSchoolid());
        requestData("http://zhihui.school.example", "/smartcampus/service/grade/list", "video" ,"POST");


        manager = getSupportFragmentManager();
        transaction = manager.beginTransaction();
        mFragent = new VideoListFragent();
    }

    @Override
    public void setContentView() {
        mBinding = DataBindingUtil.setContentView(VideoManagementActivity.this, R.layout.activity_classification);
    }

    /**
     * Has no body, so category lists passed here are ignored on this screen.
     */
    @Override
    public void initAdapters(List<ClassificationDatas.DataBean> list) {

    }

    @Override
    public void initVideoAdapter(final List<VideDatas.DataBean.ListBean> list) {
        // Each row's isBl flag drives its colour: the selected grade is blue (0xff0f8cff) and the
        // rest are black.
        mAdapter = new CommonAdapter<VideDatas.DataBean.ListBean>(this, list, R.layout.item_classification) {
            @Override
            public void convert(ViewHolder holder, VideDatas.DataBean.ListBean dataBean, int position) {
                TextView textView = holder.getView(R.id.tv_text);
                textView.setText(dataBean.getTitle());
                textView.setTextColor(dataBean.isBl() ? 0xff0f8cff : Color.BLACK);
            }
        };
        mBinding.list.setAdapter(mAdapter);
        mBinding.list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Highlight only the selected grade and show its videos
                for (int y = 0; y < list.size(); y++) {
                    // Sets the flag only at the tapped position; tapping row 2 of 4 gives false,
                    // false, true, false, so exactly one row is highlighted.
                    list.get(y).setBl(y == position);
                }
                mAdapter.notifyDataSetChanged();
                // The fragment is given the new grade id as a string so it can show that grade's
                // videos.
                mFragent.setID(list.get(position).getId()+"");
            }
        });
        Bundle bundle = new Bundle();
        // The first grade is the initial selection; list.get(0) throws on an empty list, so at
        // least one grade is required.
        bundle.putString("id", list.get(0).getId()+"");
        mFragent.setArguments(bundle);
        mFragent.setItemClick(new VideoListFragent.IRvItemClick() {
            @Override
            public void onRvItemClick(String id) {
                // The video id arrives as a string and is parsed to an int; a non-numeric id
                // throws NumberFormatException.
                startActivity(ClassroomActivity.getLaunchIntent(VideoManagementActivity.this, Integer.parseInt(id)));
            }
        });
        // Puts the fragment into ll_frame, replacing any fragment already there.
        transaction.replace(R.id.ll_frame, mFragent);
        transaction.commit();
    }


}
