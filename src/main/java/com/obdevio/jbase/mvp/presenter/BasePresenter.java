package com.obdevio.jbase.mvp.presenter;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.obdevio.jbase.mvp.view.IMvpView;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Holds the params of the view's next request, sends it with OkGo and hands the body with its flag
 * to serverResponse; a failed request reaches the view as showNetworkError.
 */
public abstract class BasePresenter<V extends IMvpView> {
    private final V mvpView;
    private Map<String, Object> params = new LinkedHashMap<>();
    private String root, path, flag, method = "POST";

    public BasePresenter(V mvpView) {
        this.mvpView = mvpView;
    }

    public V getView() {
        return mvpView;
    }

    public abstract void serverResponse(String data, String type);

    public void setParams(String key, String value) {
        params.put(key, value);
    }

    public void setParams(String key, CharSequence value) {
        params.put(key, value == null ? null : value.toString());
    }

    public void emptyParams() {
        params.clear();
    }

    /** Sends root + path with the current params by method ("GET", otherwise POST). */
    public void accessServer(String root, String path, String flag, String method) {
        this.root = root;
        this.path = path;
        this.flag = flag;
        this.method = method;
        accessServer();
    }

    public void accessServer(String root, String path, String flag, Map<String, Object> params) {
        this.params = params;
        accessServer(root, path, flag, "POST");
    }

    /** Sends the last request again with the current params. */
    public void accessServer() {
        final String flag = this.flag;
        String url = root + path;
        Request<String, ?> request = "GET".equalsIgnoreCase(method) ? OkGo.<String>get(url) : OkGo.<String>post(url);
        request.tag(mvpView);
        for (Map.Entry<String, Object> e : params.entrySet())
            request.params(e.getKey(), e.getValue() == null ? null : String.valueOf(e.getValue()));
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                accessSucceed(response.body(), flag);
            }

            @Override
            public void onError(Response<String> response) {
                getView().showNetworkError(response.code(), "网络连接失败", flag);
            }
        });
    }

    public void accessSucceed(String body, String flag) {
        serverResponse(body, flag);
    }
}
