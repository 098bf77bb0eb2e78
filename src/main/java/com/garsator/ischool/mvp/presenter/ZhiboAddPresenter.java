/*
 * Turns each server reply for the live-room add screen into a call on the view. serverResponse
 * first checks that the reply is a JSON object. It then picks a branch by the request's type tag
 * and lets Gson map the whole reply into a BaseBean wrapper. A reply that is not a JSON object
 * gets a parse-error message on the view instead.
 */
package com.garsator.ischool.mvp.presenter;

import com.obdevio.jbase.mvp.presenter.BasePresenter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.garsator.ischool.mvp.model.BaseBean;
import com.garsator.ischool.mvp.model.bean.Zhibo.TeacherTime;
import com.garsator.ischool.mvp.model.bean.Zhibo.VideoType;
import com.garsator.ischool.mvp.view.ZhiboView.ZhiboAddView;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ZhiboAddPresenter extends BasePresenter<ZhiboAddView> {


    public ZhiboAddPresenter(ZhiboAddView mvpView) {
        super(mvpView);
    }

    @Override
    public void serverResponse(String data, String type) {
        try {
            // validates that the response is a JSON object
            JSONObject jsonObject = new JSONObject(data);

            // The type tag picks the branch. Any tag not listed here gets no view call at all.
            switch (type) {
                case "Add_Zhibo_room":
                    BaseBean baseBean = new Gson().fromJson(data, BaseBean.class);
                    getView().setSuccess(baseBean);
                    break;
                case "GetOneByOne_time":
                    // The anonymous TypeToken subclass keeps the generic type, so Gson can fill
                    // BaseBean's data with a TeacherTime. The reply's success flag is not checked
                    // on this path.
                    BaseBean<TeacherTime> timeBean = new Gson().fromJson(data, new TypeToken<BaseBean<TeacherTime>>() {
                    }.getType());
                    getView().setTimes(timeBean.getData());
                    break;
                case "get_Zhibo_room_type":
                    BaseBean<List<VideoType>> types = new Gson().fromJson(data, new TypeToken<BaseBean<List<VideoType>>>() {
                    }.getType());
                    // The list reaches setTypes only on a successful reply. Otherwise the view
                    // gets showSucceed with false and the server's message.
                    if(types .isSuccess()){
                        getView().setTypes(types.getData());
                    }else {
                        getView().showSucceed(types.isSuccess(),types.getMsg());
                    }



                    break;


            }

        } catch (JSONException e) {
            e.printStackTrace();
            getView().showNetworkError(0, "数据解析异常", type);
        }
    }
}
