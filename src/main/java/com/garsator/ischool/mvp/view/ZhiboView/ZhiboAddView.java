/*
 * View contract driven by ZhiboAddPresenter. setTypes takes the type parameter T, which that
 * presenter fills with a List of VideoType.
 */
package com.garsator.ischool.mvp.view.ZhiboView;

import com.obdevio.jbase.mvp.view.IMvpView;
import com.garsator.ischool.mvp.model.BaseBean;
import com.garsator.ischool.mvp.model.bean.Zhibo.TeacherTime;

public interface ZhiboAddView<T> extends IMvpView{
    void setTypes(T types);

    void setSuccess(BaseBean data);

    void setTimes(TeacherTime time);
}
