/*
 * Turns each one-to-one booking reply into a view call. Each reply is logged with its type as the
 * tag and must hold a "data" object. Known types map that inner object to a bean or signal
 * success. Any other type passes the inner object's raw JSON to the view, and parse failures
 * become a parse-error message.
 */
package com.garsator.ischool.mvp.presenter;

import android.util.Log;

import com.obdevio.jbase.mvp.presenter.BasePresenter;
import com.google.gson.Gson;
import com.garsator.ischool.mvp.model.bean.Zhibo.Renzheng;
import com.garsator.ischool.mvp.model.bean.Zhibo.TeacherTime;
import com.garsator.ischool.mvp.view.ZhiboView.OneByOneView;

import org.json.JSONException;
import org.json.JSONObject;

public class ZhiboYuyuePresenter extends BasePresenter<OneByOneView> {


    public ZhiboYuyuePresenter(OneByOneView mvpView) {
        super(mvpView);
    }

    @Override
    public void serverResponse(String data, String type) {
        try {
            Log.d(type, data);
            JSONObject object = new JSONObject(data);
            // Every reply must hold a "data" object, even for "setYuye", which ignores it. If
            // "data" is missing or not an object, this throws and the view gets a parse error.
            JSONObject dataObject = object.getJSONObject("data");

            switch (type) {
                case "GetOneByOne":
                    // The inner object is turned back into a string, so Gson maps only the "data"
                    // part and not the wrapper.
                    Renzheng bean = new Gson().fromJson(dataObject.toString(), Renzheng.class);
                    getView().setInfo(bean);
                    break;
                case "GetOneByOne_time":
                    TeacherTime time = new Gson().fromJson(dataObject.toString(), TeacherTime.class);
                    getView().setTimes(time);
                    break;
                case "setYuye":
                    getView().YuyueSuccess();
                    break;

                // Any type not matched above hands the raw JSON of "data", with its type, to the
                // view to decode itself.
                default:
                    getView().getDatas(dataObject.toString(), type);
                    break;


            }

        } catch (JSONException e) {
            e.printStackTrace();
            getView().showNetworkError(0, "数据解析异常", type);
        }
    }
}
