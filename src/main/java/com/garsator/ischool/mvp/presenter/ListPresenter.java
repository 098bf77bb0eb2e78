/*
 * Extracts a JSON array from a list response and passes its text to the view's getDatas, with the
 * array's location chosen by request type. Only videoList reads data.list; J_list and every other
 * type read the top-level data array. Any JSONException becomes showNetworkError with code 0 and
 * the same type.
 */
package com.garsator.ischool.mvp.presenter;

import com.obdevio.jbase.mvp.presenter.BasePresenter;
import com.garsator.ischool.mvp.view.IListV;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ListPresenter extends BasePresenter<IListV> {
    public ListPresenter(IListV mvpView) {
        super(mvpView);
    }

    @Override
    public void serverResponse(String data, String type) {
        switch (type) {
            case "J_list":
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    JSONArray jsonArray = jsonObject.getJSONArray("data");
                    getView().getDatas(jsonArray.toString(), type);
                } catch (JSONException e) {
                    e.printStackTrace();
                    getView().showNetworkError(0, "数据解析异常", type);
                }
                break;
            case "videoList":
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    // Here videoList looks under data.list, while ClassificationPresenter reads
                    // data.data for the same type name. The two presenters therefore expect
                    // different response shapes.
                    JSONArray jsonArray = jsonObject.getJSONObject("data").getJSONArray("list");
                    getView().getDatas(jsonArray.toString(), type);
                } catch (JSONException e) {
                    e.printStackTrace();
                    getView().showNetworkError(0, "数据解析异常", type);
                }
                break;
            // default repeats the J_list handling, so an unknown or newly added type is still
            // parsed as a top-level data array.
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
