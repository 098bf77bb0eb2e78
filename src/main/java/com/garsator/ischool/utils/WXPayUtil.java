/*
 * Hands a prepared WeChat PayReq to the WeChat SDK, registering the request's appId first so the
 * SDK will send it.
 */
package com.garsator.ischool.utils;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WXPayUtil {

    public static void  pay(Context context,PayReq request) {

        IWXAPI msgApi = WXAPIFactory.createWXAPI(context, null);
        msgApi.registerApp(request.appId);
        // Logs the whole request, all its fields included, as JSON under the tag wxPay.
        Log.d("wxPay",new Gson().toJson(request));
        msgApi.sendReq(request);
    }

}
