/*
 * Handles only the classification2 response. It takes the array under the top-level data key and
 * passes its JSON text to getDatas, or reports a parse failure through showNetworkError with code
 * 0 and the same type. Every other type is ignored.
 */
package com.garsator.ischool.mvp.presenter;

import com.obdevio.jbase.mvp.presenter.BasePresenter;
import com.garsator.ischool.mvp.view.IClassificationV;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ClassificationPresenter2 extends BasePresenter<IClassificationV> {
    public ClassificationPresenter2(IClassificationV mvpView) {
        super(mvpView);
    }

    @Override
    public void serverResponse(String data, String type) {
        switch (type) {
            case "classification2":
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
