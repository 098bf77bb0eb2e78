// Stand-in for Baidu push (not served here): records whether push work is started and with which key; receives nothing.
package com.baidu.android.pushservice;

import android.content.Context;

public class PushManager {
    public static volatile boolean started;
    public static volatile String apiKey;

    public static void startWork(Context context, int loginType, String apiKey) {
        PushManager.apiKey = apiKey;
        started = true;
    }

    public static void stopWork(Context context) {
        started = false;
    }
}
