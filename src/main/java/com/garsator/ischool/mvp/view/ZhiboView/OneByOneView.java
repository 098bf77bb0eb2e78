/*
 * View contract driven by ZhiboYuyuePresenter. It takes a Renzheng object, a TeacherTime object, a
 * no-argument call after a "setYuye" reply, and a TeacherZan object through renderZan. That
 * presenter calls only the first three.
 */
package com.garsator.ischool.mvp.view.ZhiboView;

import com.obdevio.jbase.mvp.view.IMvpView;
import com.garsator.ischool.mvp.model.bean.Zhibo.Renzheng;
import com.garsator.ischool.mvp.model.bean.Zhibo.TeacherTime;
import com.garsator.ischool.mvp.model.bean.Zhibo.TeacherZan;

public interface OneByOneView extends IMvpView {
    void setInfo(Renzheng info);


    void setTimes(TeacherTime time);

    void YuyueSuccess();

    void renderZan(TeacherZan zan);
}
