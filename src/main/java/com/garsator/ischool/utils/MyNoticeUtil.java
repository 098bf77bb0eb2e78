/*
 * Tells the server that message mid has been read by user uid, using a fire-and-forget POST whose
 * reply is ignored.
 */
package com.garsator.ischool.utils;

import android.content.Context;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

public class MyNoticeUtil {
    public static void setRead(Context context, String uid, int mid) {
        // tag(context) groups the request under that context so OkGo can cancel it by tag.
        OkGo.<String>post("http://campus.example/smartcampus/service/message/updateRead ")//
                .tag(context)
                .params("userinfoid", uid)
                .params("id",mid)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {

                    }
                });
    }
}
