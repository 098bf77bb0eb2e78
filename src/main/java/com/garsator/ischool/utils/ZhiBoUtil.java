/*
 * Starts a live training session through the GenseeLive SDK for a ZhiboRoom, building an InitParam
 * for the room's identity and a GSFastConfig for capture and display. StartRoom joins as a viewer
 * that does not publish and uses the student token. StartRoomForRZ joins as a publisher and uses
 * the teacher token. Both turn the stored token into the join password through getpwd before
 * launching.
 */
package com.garsator.ischool.utils;

import android.content.Context;
import android.os.Build;
import android.util.Log;

import com.gensee.common.ServiceType;
import com.gensee.entity.InitParam;
import com.gensee.fastsdk.GenseeLive;
import com.gensee.fastsdk.core.GSFastConfig;
import com.garsator.ischool.mvp.model.bean.Zhibo.ZhiboRoom;

public class ZhiBoUtil {
    public static void StartRoom(Context context, ZhiboRoom room) {
        Log.d("room","number:"+room.getNumber());
        InitParam param = new InitParam();
        GSFastConfig config = new GSFastConfig();
        param.setDomain("live.example");
        param.setNumber(room.getNumber());
        String name = UserHelper.getUserName();
        // A missing or empty user name falls back to the device brand and model joined by an
        // underscore; StartRoomForRZ has no such fallback.
        if(name==null||name.isEmpty())
            name = (Build.BRAND + "_" + Build.MODEL);

        param.setNickName(name);
        param.setJoinPwd(getpwd(room.getStudentclienttoken(), room.getKey()));
        config.setPublish(false);
        param.setServiceType(ServiceType.TRAINING);
        // 单屏或者双屏
        config.setPublishScreenMode(0);
        config.setWatchScreenMode(0);
        // 设置软硬编
        config.setHardEncode(true);
        // 设置分辨率
        config.setPubQuality(1);
        // 设置皮肤
        config.setSkinType(0);
        GenseeLive.startLive(context, config, param);
    }

    public static void StartRoomForRZ(Context context, ZhiboRoom room) {
        Log.d("room","number:"+room.getNumber());
        InitParam param = new InitParam();
        GSFastConfig config = new GSFastConfig();
        param.setDomain("live.example");
        param.setNumber(room.getNumber());
        param.setNickName(UserHelper.getUserName());
        param.setJoinPwd(getpwd(room.getTeachertoken(), room.getKey()));
        config.setPublish(true);
        param.setServiceType(ServiceType.TRAINING);
        // 单屏或者双屏
        config.setPublishScreenMode(0);
        config.setWatchScreenMode(0);
        // 设置软硬编
        config.setHardEncode(true);
        // 设置分辨率
        config.setPubQuality(1);
        // 设置皮肤
        config.setSkinType(0);
        GenseeLive.startLive(context, config, param);
    }

    // 根据key还原口令
    static String getpwd(String pwd,int key)
    {
        // When key is at least 1, the token must be a decimal integer string or parseInt throws;
        // with a smaller key, the token is returned unchanged.
        if(pwd !=null&&!pwd.isEmpty()&&key>=1)
        {
            int p = Integer.parseInt(pwd);
            // Uses integer division; for example, token "130" with key 10 gives (130-10)/10-10 =
            // 2, returned as "2".
            p=(p-key)/key-key;
            pwd=p+"";
        }
        return pwd;
    }
}
