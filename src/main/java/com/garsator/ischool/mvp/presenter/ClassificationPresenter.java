/*
 * Turns server responses for category and video screens into view calls, with the handling chosen
 * by the request type string. The classification and video types are mapped with GsonUtil into
 * beans, and the first item is marked selected before the list goes to an adapter-building view
 * method. The classification2 and videoList types instead cut a JSON array out of the response and
 * hand its text to getDatas. Unmatched types do nothing, and a null type throws
 * NullPointerException from the String switch.
 */
package com.garsator.ischool.mvp.presenter;

import com.obdevio.jbase.mvp.presenter.BasePresenter;
import com.garsator.ischool.datas.ClassificationDatas;
import com.garsator.ischool.datas.VideDatas;
import com.garsator.ischool.mvp.view.IClassificationV;
import com.garsator.ischool.utils.GsonUtil;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ClassificationPresenter extends BasePresenter< IClassificationV> {

    public ClassificationPresenter(IClassificationV mvpView) {
        super(mvpView);
    }



    @Override
    public void serverResponse(String data, String type) {
        switch (type) {
            case "classification":
                ClassificationDatas classificationDatas = GsonUtil.GsonToBean(data, ClassificationDatas.class);
                List<ClassificationDatas.DataBean> dataBeanList = classificationDatas.getData();
                // Marks the first category as selected before the adapter is built, so the list
                // opens with one entry highlighted. An empty list reaches no view call, as the
                // view opens the first category's children.
                if (dataBeanList.size() > 0) {
                    dataBeanList.get(0).setBl(true);
                    getView().initAdapters(dataBeanList);
                }
                break;
            case "classification2":
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    // classification2 expects the array directly under the top-level data key, so
                    // {"data":[...]} yields the text [...].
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
                    // videoList expects the array two levels down, at data.data. If the top-level
                    // data is an array or is missing, this throws JSONException and the view gets
                    // showNetworkError.
                    JSONArray jsonArray = jsonObject.getJSONObject("data").getJSONArray("data");
                    getView().getDatas(jsonArray.toString(), type);
                } catch (JSONException e) {
                    e.printStackTrace();
                    getView().showNetworkError(0, "数据解析异常", type);
                }
                break;
            case "video":
                // The Gson branches have no catch here, so a parse problem in them is not reported
                // through showNetworkError.
                VideDatas videDatas = GsonUtil.GsonToBean(data, VideDatas.class);
                final List<VideDatas.DataBean.ListBean> videoBeanList = videDatas.getData().getList();

                // The same selection rule as the categories applies: the first video starts
                // selected, and an empty list skips initVideoAdapter.
                if (videoBeanList.size() > 0) {
                    videoBeanList.get(0).setBl(true);
                    getView().initVideoAdapter(videoBeanList);
                }
                break;

        }
    }
}
