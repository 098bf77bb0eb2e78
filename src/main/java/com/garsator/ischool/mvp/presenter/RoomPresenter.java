/*
 * Handles payment, room entry and detail responses for a room screen. The response is parsed as a
 * JSON object before the type is checked, so text that is not a JSON object fails for every type
 * and reaches showNetworkError with code 0. Named types are then parsed again with Gson, and any
 * other type sends the data object's text to getDatas.
 */
package com.garsator.ischool.mvp.presenter;

import com.obdevio.jbase.mvp.presenter.BasePresenter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.garsator.ischool.mvp.model.BaseBean;
import com.garsator.ischool.mvp.model.bean.Zhibo.MyYuyue;
import com.garsator.ischool.mvp.model.bean.Zhibo.PayModel;
import com.garsator.ischool.mvp.model.bean.Zhibo.ZhiboRoom;
import com.garsator.ischool.mvp.view.ZhiboView.RoomView;

import org.json.JSONException;
import org.json.JSONObject;

public class RoomPresenter extends BasePresenter<RoomView> {
    public RoomPresenter(RoomView mvpView) {
        super(mvpView);
    }

    @Override
    public void serverResponse(String data, String type) {


        try {
            // This early parse also acts as a format check. For example, the input [1,2] makes the
            // constructor throw JSONException even on the pay type, before Gson is reached.
            JSONObject jsonObject = new JSONObject(data);
            switch (type) {
                case "set_Zhibo_room_pay":
                    BaseBean<PayModel> payModelBaseBean = new Gson().fromJson(data, new TypeToken<BaseBean<PayModel>>() {
                    }.getType());
                    // paySuccess receives the whole BaseBean, not only its PayModel, so the view
                    // can also read the message and success flag.
                    if (payModelBaseBean.isSuccess())
                        getView().paySuccess(payModelBaseBean);
                    else
                        getView().showSucceed(payModelBaseBean.isSuccess(), payModelBaseBean.getMsg());
                    break;
                case "get_zhibo_room":
                    BaseBean<ZhiboRoom> zhiboRoomBaseBean = new Gson().fromJson(data, new TypeToken<BaseBean<ZhiboRoom>>() {
                    }.getType());
                    if (zhiboRoomBaseBean.isSuccess())
                        getView().toPlay(zhiboRoomBaseBean.getData());
                    else
                        getView().showSucceed(zhiboRoomBaseBean.isSuccess(), zhiboRoomBaseBean.getMsg());
                    break;
                case "get_zhibo_detail":
                    BaseBean<MyYuyue> baseBean = new Gson().fromJson(data, new TypeToken<BaseBean<MyYuyue>>() {
                    }.getType());
                    if (baseBean.isSuccess())
                        getView().setInfo(baseBean.getData());
                    else
                        getView().showSucceed(baseBean.isSuccess(), baseBean.getMsg());
                    break;
                default:
                    // The default type expects data to be an object, not an array. For example,
                    // {"data":{"a":1}} passes the text {"a":1} to getDatas.
                    getView().getDatas(jsonObject.getJSONObject("data").toString(), type);
                    break;
            }
        } catch (JSONException e) {
            e.printStackTrace();
            getView().showNetworkError(0, "数据解析异常", type);
        }

    }
}
