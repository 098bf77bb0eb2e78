/*
 * Loads a list from the "/app/getnewdrawing" endpoint, using the same request as GoodsPageFragent,
 * and shows it with the item_list_mk row layout. convert binds nothing, so the rows show the
 * inflated layout unchanged.
 */
package com.garsator.ischool.fragment;

import com.obdevio.jbase.basefragment.BaseRvFragment;
import com.obdevio.jbase.rvadapter.BaseQuickAdapter;
import com.obdevio.jbase.rvadapter.BaseViewHolder;
import com.garsator.ischool.R;
import com.garsator.ischool.datas.ZBListDatas;
import com.garsator.ischool.mvp.presenter.ListPresenter;
import com.garsator.ischool.mvp.view.IListV;

import java.util.List;

public class MKPageFragent extends BaseRvFragment<ZBListDatas.DataBean, ListPresenter> implements IListV {
    @Override
    public void inflateCreateView() {
        setRootView(R.layout.item_list);
    }

    @Override
    public void doRequest() {
        // No params are set first and no key string is passed, so the request carries only what
        // the base class and presenter add.
        requestData("http://203.0.113.10:8080", "/app/getnewdrawing", "POST", ZBListDatas.DataBean.class);

    }

    @Override
    public ListPresenter newP() {
        return new ListPresenter(this);
    }

    @Override
    public BaseQuickAdapter initAdapter(List<ZBListDatas.DataBean> list) {
        // Only the layout differs from GoodsPageFragent; the data type and request are the same.
        return new BaseQuickAdapter<ZBListDatas.DataBean>(R.layout.item_list_mk, list) {
            @Override
            protected void convert(BaseViewHolder helper, ZBListDatas.DataBean item) {

            }
        };
    }
}
