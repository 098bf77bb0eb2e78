/*
 * Shows a category list loaded through the presenter, with a fragment beside it, and returns the
 * id picked in that fragment as the activity result. init sends the list request with parentsid
 * set to -1 and prepares a fragment transaction and fragment. initAdapters receives the categories
 * and binds them to the list. It attaches the fragment with the first category's id, then commits
 * the transaction begun in init. Tapping a row highlights it through the bean's bl flag and passes
 * that category's id to the fragment. A tap inside the fragment sets RESULT_OK with that id and
 * closes the activity.
 */
package com.garsator.ischool.ui;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.obdevio.jbase.baseactivity.BaseDetailsActivity;
import com.garsator.ischool.R;
import com.garsator.ischool.adapter.CommonAdapter;
import com.garsator.ischool.adapter.ViewHolder;
import com.garsator.ischool.databinding.ActivityClassificationBinding;
import com.garsator.ischool.datas.ClassificationDatas.DataBean;
import com.garsator.ischool.datas.VideDatas;
import com.garsator.ischool.fragment.ClassificationFragent;
import com.garsator.ischool.mvp.presenter.ClassificationPresenter;
import com.garsator.ischool.mvp.view.IClassificationV;

import java.util.List;

public class ClassificationActivity extends BaseDetailsActivity<ClassificationPresenter> implements IClassificationV {

    private ActivityClassificationBinding mBinding;
    private FragmentManager manager;
    /**
     * Begun in init and committed in initAdapters; a FragmentTransaction can be committed only
     * once, so it serves a single attach.
     */
    private FragmentTransaction transaction;
    private ClassificationFragent mFragent;
    private CommonAdapter<DataBean> mAdapter;

    @Override
    public void init() {
        tv_title.setText("分类");
        // Params are cleared first so the list request carries only parentsid=-1.
        mPresenter.emptyParams();
        mPresenter.setParams("parentsid", "-1");
        requestData("http://php.campus.example", "/smartcampus/service/videotype/list", "classification", "POST");
        manager = getSupportFragmentManager();
        transaction = manager.beginTransaction();
        // Created here but attached only in initAdapters, once the category list is known.
        mFragent = new ClassificationFragent();
    }

    @Override
    public void setContentView() {
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_classification);
    }

    @Override
    public void initAdapters(List<DataBean> list) {
        mAdapter = new CommonAdapter<DataBean>(ClassificationActivity.this, list, R.layout.item_classification) {
            @Override
            public void convert(ViewHolder holder, DataBean dataBean, int position) {
                TextView mTextView = holder.getView(R.id.tv_text);
                mTextView.setText(dataBean.getPtname());
                // Rows whose bl flag is true use the opaque highlight colour; all others are drawn
                // black.
                mTextView.setTextColor(dataBean.isBl()?0xff0f8cff:Color.BLACK);
            }
        };
        mBinding.list.setAdapter(mAdapter);
        mBinding.list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Exactly one row ends up selected. For example, tapping position 2 in a four-item
                // list leaves the flags as false, false, true, false.
                for (int y = 0;y<list.size();y++){
                    list.get(y).setBl(y==position);
                }
                mAdapter.notifyDataSetChanged();
                // The fragment gets the tapped category's numeric id as a string.
                mFragent.setID(list.get(position).getId()+"");
            }
        });


        // The list must be non-empty, since list.get(0) throws otherwise; the fragment starts on
        // the first category.
        Bundle bundle = new Bundle();
        bundle.putString("id",list.get(0).getId() +"");
       mFragent.setArguments(bundle);
        mFragent.setItemClick(new ClassificationFragent.IRvItemClick() {
            @Override
            public void onRvItemClick(String id) {
                // The fragment's chosen id is handed back to the caller under the extra "id".
                Intent intent = new Intent();
                intent.putExtra("id",id);
                setResult(RESULT_OK, intent);
                finish();
            }
        });
        transaction.replace(R.id.ll_frame,mFragent);
        transaction.commit();
    }

    @Override
    public void initVideoAdapter(List<VideDatas.DataBean.ListBean> list) {

    }

    @Override
    public ClassificationPresenter newPresenter() {
        return new ClassificationPresenter(this);
    }

    @Override
    public void getDatas(String json, String type) {

    }
}
