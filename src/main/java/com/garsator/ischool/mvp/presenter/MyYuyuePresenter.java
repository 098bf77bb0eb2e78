/*
 * Every response, whatever its type, has its top-level data array extracted and passed as text to
 * getDatas, because the switch holds only default. A null type is first turned into the empty
 * string, and a JSON parse failure becomes showNetworkError with code 0.
 */
package com.garsator.ischool.mvp.presenter;

import com.obdevio.jbase.mvp.presenter.BasePresenter;
import com.garsator.ischool.mvp.view.ZhiboView.MyYuyeView;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MyYuyuePresenter extends BasePresenter<MyYuyeView> {
    public MyYuyuePresenter(MyYuyeView mvpView) {
        super(mvpView);
    }

    @Override
    public void serverResponse(String data, String type) {
        try {
            if (type == null)
                type = "";
            switch (type) {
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
