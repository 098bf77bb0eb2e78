// Stand-in for GSYVideoPlayer (not served here): how the picture fills the player; kept, nothing is drawn.
package com.shuyu.gsyvideoplayer.utils;

public class GSYVideoType {
    public static final int SCREEN_MATCH_FULL = -4;
    private static int showType;

    public static void setShowType(int type) {
        showType = type;
    }
}
