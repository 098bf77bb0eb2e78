/*
 * View contract for a screen that fills two adapters, one from classification entries and one from
 * video list entries.
 */
package com.garsator.ischool.mvp.view;

import com.obdevio.jbase.mvp.view.IMvpView;
import com.garsator.ischool.datas.ClassificationDatas;
import com.garsator.ischool.datas.VideDatas;

import java.util.List;

public interface IClassificationV extends IMvpView{
    void initAdapters(List<ClassificationDatas.DataBean> dataBeans);

    void initVideoAdapter(List<VideDatas.DataBean.ListBean> dataBeans);
}
