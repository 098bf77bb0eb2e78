/*
 * Serves a room list screen. J_list reads the array at data.list, get_zhibo_room parses a BaseBean
 * of ZhiboRoom for toPlay, and every other type reads the top-level data array. There is no null
 * check on type, so a null type throws NullPointerException from the switch.
 */
package com.garsator.ischool.mvp.presenter;

import com.obdevio.jbase.mvp.presenter.BasePresenter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.garsator.ischool.mvp.model.BaseBean;
import com.garsator.ischool.mvp.model.bean.Zhibo.ZhiboRoom;
import com.garsator.ischool.mvp.view.ZhiboView.RoomView;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class OneByMoreListPresenter extends BasePresenter<RoomView> {
    public OneByMoreListPresenter(RoomView mvpView) {
        super(mvpView);
    }

    @Override
    public void serverResponse(String data, String type) {
        switch (type) {
            case "J_list":
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    // Unlike ListPresenter, J_list here expects the list nested inside a data
                    // object, as in {"data":{"list":[...]}}.
                    JSONArray jsonArray = jsonObject.getJSONObject("data").getJSONArray("list");
                    getView().getDatas(jsonArray.toString(), type);
                } catch (JSONException e) {
                    e.printStackTrace();
                    getView().showNetworkError(0, "数据解析异常", type);
                }
                break;
            case "get_zhibo_room":
                BaseBean<ZhiboRoom> zhiboRoomBaseBean = new Gson().fromJson(data, new TypeToken<BaseBean<ZhiboRoom>>() {
                }.getType());
                // A successful bean hands only its ZhiboRoom to toPlay. A failed one shows the
                // server message with false and does not call toPlay.
                if (zhiboRoomBaseBean.isSuccess())
                    getView().toPlay(zhiboRoomBaseBean.getData());
                else
                    getView().showSucceed(zhiboRoomBaseBean.isSuccess(), zhiboRoomBaseBean.getMsg());
                break;
            default:
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    JSONArray jsonArray = jsonObject.getJSONArray("data");
                    getView().getDatas(jsonArray.toString(), type);
                } catch (JSONException e) {
                    e.printStackTrace();
                    getView().showNetworkError(0, "数据解析异常", type);
                }
                break;
        }
    }
}
