/*
 * Sets up app-wide services at process start and keeps a static application context. Static
 * helpers use that context to store the user's info as a JSON string in preferences under "info"
 * and to read it back as a UserInfo.
 */
package com.garsator.ischool;

import android.app.Application;
import android.content.Context;
import android.util.Log;

import com.gensee.fastsdk.GenseeLive;
import com.google.gson.Gson;
import com.garsator.ischool.datas.UserInfo;
import com.garsator.ischool.utils.GlideAlbumLoader;
import com.garsator.ischool.utils.PrefUtils;
import com.lzy.okgo.OkGo;
import com.yanzhenjie.album.Album;
import com.yanzhenjie.album.AlbumConfig;

import java.util.Locale;

public class APP extends Application{
    private static Context mContext;

    @Override
    public void onCreate() {
        super.onCreate();

        // The static context has to be set before initOkgo, whose album config is built from it,
        // and before any saveUserInfo or getUesrInfo call.
        mContext=this;

        initOkgo();

        //初始化sdk所需的context
        GenseeLive.initConfiguration(getApplicationContext());
    }

    //okgo初始化
    public void initOkgo() {
        OkGo.getInstance().init(this);

        Album.initialize(AlbumConfig.newBuilder(mContext)
                .setAlbumLoader(new GlideAlbumLoader())
                .setLocale(Locale.getDefault())
                .build()
        );
    }

    //保存用户信息
    public static void saveUserInfo(String info){
        Log.d("saveUserInfo",info);

        PrefUtils.setString(mContext, "info", info);
    }

    //获取用户信息
    public static UserInfo getUesrInfo(){

        String inf= PrefUtils.getString(mContext, "info", "");
        // When nothing is stored yet, a new UserInfo is returned instead of parsing an empty
        // string.
        if (inf==null||inf.isEmpty()) {
            return new UserInfo();
        }else
        {
            return new Gson().fromJson(inf, UserInfo.class);
        }
    }


}
