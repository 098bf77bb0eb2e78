// Stand-in for the Gensee live SDK (not served here): takes the init and the join request and records the last join; streams nothing.
package com.gensee.fastsdk;

import android.content.Context;

import com.gensee.entity.InitParam;
import com.gensee.fastsdk.core.GSFastConfig;

public class GenseeLive {
    public static volatile boolean initialized;
    public static volatile InitParam lastParam;
    public static volatile GSFastConfig lastConfig;

    public static void initConfiguration(Context context) {
        initialized = true;
    }

    public static void startLive(Context context, GSFastConfig config, InitParam param) {
        lastConfig = config;
        lastParam = param;
    }
}
