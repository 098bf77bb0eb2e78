/*
 * Handles get_Zhibo_room_tuikuan by parsing a BaseBean of MyYuyue with Gson. Its data goes to
 * setInfo, or its message goes to showSucceed when success is false. Every other type passes the
 * top-level data array's text to getDatas.
 */
package com.garsator.ischool.mvp.presenter;

import com.obdevio.jbase.mvp.presenter.BasePresenter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.garsator.ischool.mvp.model.BaseBean;
import com.garsator.ischool.mvp.model.bean.Zhibo.MyYuyue;
import com.garsator.ischool.mvp.view.ZhiboView.MyTuikuanView;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MyTuikuanPresenter extends BasePresenter<MyTuikuanView> {
    public MyTuikuanPresenter(MyTuikuanView mvpView) {
        super(mvpView);
    }

    @Override
    public void serverResponse(String data, String type) {
        try {
            // Null is swapped for the empty string, so the switch cannot throw and the response
            // goes to default.
            if (type == null)
                type = "";
            switch (type) {
                case "get_Zhibo_room_tuikuan":
                    BaseBean<MyYuyue> baseBean = new Gson().fromJson(data, new TypeToken<BaseBean<MyYuyue>>() {
                    }.getType());
                    if (baseBean.isSuccess())
                        getView().setInfo(baseBean.getData());
                    else
                        getView().showSucceed(baseBean.isSuccess(), baseBean.getMsg());
                    break;
                default:
                    JSONObject jsonObject = new JSONObject(data);
                    JSONArray jsonArray = jsonObject.getJSONArray("data");
                    getView().getDatas(jsonArray.toString(), type);
                    break;
            }
        } catch (JSONException e) {
            e.printStackTrace();
            getView().showNetworkError(0, "数据解析异常", type);
        }

    }
}
