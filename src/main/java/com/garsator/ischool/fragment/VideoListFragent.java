/*
 * Lists classes for a grade id and shows each one's title. The grade id comes from the fragment
 * arguments or from setID, and each request posts it as "gradeid". A click passes the class id as
 * a string to an optional listener. Unlike ClassificationFragent, refresh and load-more are
 * switched on.
 */
package com.garsator.ischool.fragment;

import android.widget.TextView;

import com.obdevio.jbase.basefragment.BaseRvFragment;
import com.obdevio.jbase.rvadapter.BaseQuickAdapter;
import com.obdevio.jbase.rvadapter.BaseViewHolder;
import com.garsator.ischool.R;
import com.garsator.ischool.datas.VideDatas;
import com.garsator.ischool.mvp.presenter.ListPresenter;
import com.garsator.ischool.mvp.view.IListV;

import java.util.List;

public class VideoListFragent extends BaseRvFragment<VideDatas.DataBean.ListBean, ListPresenter> implements IListV {
    private IRvItemClick mItemClick;

    public void setItemClick(IRvItemClick itemClick) {
        mItemClick = itemClick;
    }

    @Override
    public void inflateCreateView() {
        setRootView(R.layout.item_list);
    }

    @Override
    public void doRequest() {
        // Both swipe gestures are enabled, so the base class can reload or page this list after
        // the first request.
        mSwipeToLoadLayout.setLoadMoreEnabled(true);
        mSwipeToLoadLayout.setRefreshEnabled(true);
        initRV(2, 0);
        // getArguments() must be non-null here; a missing "id" key sends a null gradeid.
        String id = getArguments().getString("id");
        mPresennter.setParams("gradeid", id);
        requestData("http://web.campus.example", "/smartcampus/service/classes/list", "videoList", "POST", VideDatas.DataBean.ListBean.class);
    }

    @Override
    public ListPresenter newP() {
        return new ListPresenter(this);
    }

    @Override
    public BaseQuickAdapter initAdapter(List<VideDatas.DataBean.ListBean> list) {
        return new BaseQuickAdapter<VideDatas.DataBean.ListBean>(R.layout.item_classification, list) {
            @Override
            protected void convert(BaseViewHolder helper, VideDatas.DataBean.ListBean item) {
                TextView textView = helper.getView(R.id.tv_text);
                // Only the title is bound; the other fields of the item are not shown.
                textView.setText(item.getTitle());
            }
        };
    }

    @Override
    protected void onListItemClick(VideDatas.DataBean.ListBean object, int position) {
        super.onListItemClick(object, position);
        // With no listener set, a click only runs the base class handling.
        if (mItemClick != null)
            mItemClick.onRvItemClick(object.getId() + "");
    }

    /**
     * Clearing mList before requesting means the new grade's classes do not appear after the old
     * ones, and replacing "gradeid" first makes accessServer use the new id.
     */
    public void setID(String id) {
        mList.clear();
        mPresennter.setParams("gradeid", id);
        mPresennter.accessServer();
    }

    public interface IRvItemClick {
        void onRvItemClick(String id);
    }
}
