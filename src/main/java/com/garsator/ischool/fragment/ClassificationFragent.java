/*
 * Shows a list of sub-categories for a parent id, with each row showing only a cover image. The
 * parent id comes first from the fragment arguments and later from setID. Each request posts it as
 * "parentsid". A click passes the item's id as a string to an optional listener, so the host
 * screen can react, for example by loading a matching list.
 */
package com.garsator.ischool.fragment;

import com.obdevio.jbase.basefragment.BaseRvFragment;
import com.obdevio.jbase.rvadapter.BaseQuickAdapter;
import com.obdevio.jbase.rvadapter.BaseViewHolder;
import com.garsator.ischool.R;
import com.garsator.ischool.datas.ClassificationDatas;
import com.garsator.ischool.datas.VideDatas;
import com.garsator.ischool.mvp.presenter.ClassificationPresenter;
import com.garsator.ischool.mvp.view.IClassificationV;
import com.garsator.ischool.utils.GlideUtils;
import com.garsator.ischool.view.RoundImageView2;

import java.util.List;

public class ClassificationFragent extends BaseRvFragment<ClassificationDatas.DataBean, ClassificationPresenter> implements IClassificationV {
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
        // Swipe refresh and load-more are both turned off, so data is loaded only by this request
        // or by a later setID call.
        mSwipeToLoadLayout.setLoadMoreEnabled(false);
        mSwipeToLoadLayout.setRefreshEnabled(false);
        initRV(2, 0);
        // getArguments() must be non-null when this runs, or the call throws; a missing "id" key
        // sends a null parentsid.
        String id = getArguments().getString("id");
        mPresennter.setParams("parentsid", id);
        requestData("http://api.campus.example", "/smartcampus/service/videotype/list", "classification2", "POST", ClassificationDatas.DataBean.class);
    }


    @Override
    public ClassificationPresenter newP() {
        return new ClassificationPresenter(this);
    }

    @Override
    public BaseQuickAdapter initAdapter(List<ClassificationDatas.DataBean> list) {
        return new BaseQuickAdapter<ClassificationDatas.DataBean>(R.layout.item_classification2, list) {
            @Override
            protected void convert(BaseViewHolder helper, ClassificationDatas.DataBean item) {
                GlideUtils.loadImageView(getActivity(), "http://web.campus.example" + item.getCover(), (RoundImageView2) helper.getView(R.id.img));
            }
        };
    }

    @Override
    protected void onListItemClick(ClassificationDatas.DataBean object, int position) {
        super.onListItemClick(object, position);
        // The listener is optional; with none set, a click only runs the base class handling.
        if (mItemClick != null)
            mItemClick.onRvItemClick(object.getId() + "");
    }

    @Override
    public void initAdapters(List<ClassificationDatas.DataBean> list) {

    }

    @Override
    public void initVideoAdapter(List<VideDatas.DataBean.ListBean> list) {

    }


    /**
     * Clearing mList first means the new parent's results do not appear after the old parent's
     * items; the params are replaced before accessServer so the request uses the new id.
     */
    public void setID(String id) {
        mList.clear();
        mPresennter.setParams("parentsid", id);
        mPresennter.accessServer();
    }

    /**
     * Set by the host through setItemClick; it receives the clicked category id as a decimal
     * string.
     */
    public interface IRvItemClick {
        void onRvItemClick(String id);
    }
}
