// Stand-in for GSYVideoPlayer (not served here): player events, each doing nothing unless overridden.
package com.shuyu.gsyvideoplayer.listener;

public class GSYSampleCallBack {
    /** Play has started; objects are the title and the player. */
    public void onPrepared(String url, Object... objects) {
    }

    /** Full screen was left; objects are the title and the full-screen player. */
    public void onQuitFullscreen(String url, Object... objects) {
    }
}
