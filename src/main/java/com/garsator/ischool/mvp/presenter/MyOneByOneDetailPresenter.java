/*
 * Routes detail and delete responses to the view. Get_My_yuyue_Detail gives the parsed detail to
 * setInfo, and Set_My_Yuyue_Delete reports success through setStateCallBack with a fixed message.
 * Any other type passes the top-level data array's text to getDatas. A failed bean in either named
 * case sends its server message to showSucceed with false.
 */
package com.garsator.ischool.mvp.presenter;

import com.obdevio.jbase.mvp.presenter.BasePresenter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.garsator.ischool.mvp.model.BaseBean;
import com.garsator.ischool.mvp.model.bean.Zhibo.MyYuyueDetail;
import com.garsator.ischool.mvp.view.ZhiboView.MyYuyeDetailView;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MyOneByOneDetailPresenter extends BasePresenter<MyYuyeDetailView> {
    public MyOneByOneDetailPresenter(MyYuyeDetailView mvpView) {
        super(mvpView);
    }

    @Override
    public void serverResponse(String data, String type) {
        try {
            // A null type becomes the empty string, which avoids the NullPointerException a String
            // switch throws on null and routes the response to default.
            if (type == null)
                type = "";
            switch (type) {
                case "Get_My_yuyue_Detail":
                    BaseBean<MyYuyueDetail> baseBean = new Gson().fromJson(data, new TypeToken<BaseBean<MyYuyueDetail>>() {
                    }.getType());
                    if (baseBean.isSuccess())
                        getView().setInfo(baseBean.getData());
                    else
                        getView().showSucceed(baseBean.isSuccess(), baseBean.getMsg());
                    break;
                case "Set_My_Yuyue_Delete":
                    // The raw BaseBean class is enough because only the success flag and message
                    // are read, not the data.
                    BaseBean deleteBean = new Gson().fromJson(data, BaseBean.class);
                    if (deleteBean.isSuccess())
                        getView().setStateCallBack(deleteBean.isSuccess(), "删除成功");
                    else
                        getView().showSucceed(deleteBean.isSuccess(), deleteBean.getMsg());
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
