/*
 * Answers questions about the current user by reading fields from APP.getUesrInfo(), and compares
 * the type string with fixed codes to tell roles apart. It also refreshes the stored user from the
 * server and saves it back through APP.saveUserInfo as JSON, and posts a logout.
 */
package com.garsator.ischool.utils;

import android.content.Context;

import com.baidu.push.Utils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.garsator.ischool.APP;
import com.garsator.ischool.datas.UserInfo;
import com.garsator.ischool.mvp.model.BaseBean;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

public class UserHelper {
    public static String getUserName() {
        return APP.getUesrInfo().getNickname();
    }

    public static String getUserId() {
        return APP.getUesrInfo().getId();
    }

    public static String getIdcard() {
        return APP.getUesrInfo().getIdcard();
    }

    public static String getRefereecode() {
        return APP.getUesrInfo().getRefereecode();
    }

    public static String getSourcecode() {
        return APP.getUesrInfo().getSourcecode();
    }

    public static String getSchoolId() {
        return APP.getUesrInfo().getSchoolid();
    }

    public static String getTeacherId() {
        return gettcId();
    }

    static String gettcId() {
        // Teacher types ("1" or "3") get the teacher id. Every other type gets the class id.
        return isTeacher() ? APP.getUesrInfo().getTeacherid() : APP.getUesrInfo().getCid();
    }

    public static boolean isLogin() {
        // Requires a non-empty id that parses to an integer above zero. A non-numeric id throws
        // NumberFormatException.
        return APP.getUesrInfo().getId() != null
                && !APP.getUesrInfo().getId().isEmpty()
                && Integer.parseInt(APP.getUesrInfo().getId()) > 0;
    }

    public static int RenZhengStatus() {
        return APP.getUesrInfo().getRenzhengStatus();
    }

    public static int RenZhengType() {
        return APP.getUesrInfo().getRenzhengType();
    }

    public static boolean isOther() {
        return APP.getUesrInfo().getType().equals("10");
    }

    public static String getTeacherName() {
        return APP.getUesrInfo().getTname();
    }

    public boolean isPush() {
        return APP.getUesrInfo().getIssend().equals("0");
    }

    public static boolean isStudent() {
        return APP.getUesrInfo().getType().equals("0");
    }

    public static boolean isTeacher() {
        // Type "3" counts as a teacher here and also matches isHeadmaster.
        return APP.getUesrInfo().getType().equals("1") || APP.getUesrInfo().getType().equals("3");
    }

    public static boolean isSchool() {
        return APP.getUesrInfo().getType().equals("2");
    }

    public static boolean isManager() {
        return APP.getUesrInfo().getType().equals("4");
    }

    public static boolean isHeadmaster() {
        return APP.getUesrInfo().getType().equals("3");
    }

    public static boolean isEducator() {
        return APP.getUesrInfo().getType().equals("5");
    }

    public static boolean isFactor() {
        return APP.getUesrInfo().getType().equals("6");
    }

    public static boolean isMaster() {
        return APP.getUesrInfo().getType().equals("8");
    }

    public static boolean isChecker() {
        return APP.getUesrInfo().getType().equals("7");
    }

    public static String getGtitleId() {
        return APP.getUesrInfo().getGid();
    }

    public static String getClassId() {
        return APP.getUesrInfo().getCid();
    }

    public static void reSetUserInfo(Context context, String uid) {

        // An empty or "-1" uid first saves a blank UserInfo. The request below is still sent in
        // every case.
        if (uid == null || uid.isEmpty() || "-1".equals(uid)) {
            reSetUserInfo(new UserInfo());
        }
        OkGo.<String>post("http://campus.example/smartcampus/service/userinfo/findinfoApp")//
                .tag(context)//
                .params("id", uid)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        BaseBean<UserInfo> bean = new Gson().fromJson(response.body(), new TypeToken<BaseBean<UserInfo>>() {
                        }.getType());
                        // The stored user is replaced only when the server reports success.
                        // Otherwise it is left as it was.
                        if (bean.isSuccess()) {
                            reSetUserInfo(bean.getData());
                        }
                    }
                });
    }

    public static void reSetUserInfo(UserInfo user) {
        // Stores the whole user as a JSON string through APP.saveUserInfo.
        APP.saveUserInfo(new Gson().toJson(user));
    }

    public static void logout(Context context) {
        // Sends the user id and the push channel id, which string concatenation turns into text.
        // The reply is ignored, and no local user data is cleared here.
        OkGo.<String>post("http://campus.example/smartcampus/service/userinfo/logout")//
                .tag(context)//
                .params("id", getUserId())
                .params("registrationid", Utils.channelId + "")
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                    }
                });
    }
}
