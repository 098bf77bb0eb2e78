/*
 * Params are gathered through chained setters that return the subclass type R. Each subclass's
 * build() turns them into an OkHttp request, and execute() queues it. Both a failed call and a
 * finished call reach deliver, which runs onSuccess or onError on the main thread.
 */
package com.lzy.okgo.request.base;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;

import java.io.File;
import java.io.IOException;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;

/**
 * Stand-in for OkGo's request base (not served): collects the params and sends them with OkHttp;
 * onError comes when the call fails or the status is not 2xx. A request that cannot be built (a file
 * that cannot be read) fails before anything is sent.
 */
@SuppressWarnings("unchecked")
public abstract class Request<T, R extends Request> {
    protected final String url;
    protected Object tag;
    protected boolean isMultipart;
    protected final HttpParams params = new HttpParams();

    protected Request(String url) {
        this.url = url;
    }

    protected abstract okhttp3.Request build() throws IOException;

    public R tag(Object tag) {
        this.tag = tag;
        return (R) this;
    }

    public R isMultipart(boolean isMultipart) {
        this.isMultipart = isMultipart;
        return (R) this;
    }

    public R params(String key, String value) {
        params.put(key, value);
        return (R) this;
    }

    public R params(String key, int value) {
        return params(key, String.valueOf(value));
    }

    public R params(String key, long value) {
        return params(key, String.valueOf(value));
    }

    public R params(String key, float value) {
        return params(key, String.valueOf(value));
    }

    public R params(String key, double value) {
        return params(key, String.valueOf(value));
    }

    public R params(String key, boolean value) {
        return params(key, String.valueOf(value));
    }

    public R params(String key, File file) {
        params.put(key, file);
        return (R) this;
    }

    public R params(Map<String, String> map) {
        for (Map.Entry<String, String> e : map.entrySet()) params.put(e.getKey(), e.getValue());
        return (R) this;
    }

    public R params(HttpParams other) {
        params.put(other);
        return (R) this;
    }

    public void execute(final StringCallback callback) {
        okhttp3.Request request;
        try {
            request = build();
        } catch (IllegalArgumentException | IOException e) {
            deliver(callback, new Response<String>(-1, null, e));
            return;
        }
        OkGo.getInstance().getOkHttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                deliver(callback, new Response<String>(-1, null, e));
            }

            @Override
            public void onResponse(Call call, okhttp3.Response response) throws IOException {
                String body = response.body() == null ? null : response.body().string();
                deliver(callback, new Response<>(response.code(), body, null));
            }
        });
    }

    private static void deliver(final StringCallback callback, final Response<String> response) {
        OkGo.getInstance().deliver(new Runnable() {
            @Override
            public void run() {
                if (response.isSuccessful()) callback.onSuccess(response);
                else callback.onError(response);
            }
        });
    }
}
