/*
 * Plays one video from a URL and name passed through getLaunchIntent, with rotation and
 * full-screen support. init makes the status bar transparent, makes imgR close the screen and
 * calls settingVideo, which sets up the GSY player on detailPlayer. orientationUtils is shared by
 * the player callbacks, the fullscreen button, the lock listener and the lifecycle methods;
 * rotation stays off until onPrepared. Resume, pause and release go to whichever player is
 * current, the full-window one or the inline one.
 */
package com.garsator.ischool.ui.icon;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.view.View;
import android.widget.ImageView;

import com.obdevio.jbase.baseactivity.BaseDetailsActivity;
import com.garsator.ischool.R;
import com.garsator.ischool.databinding.ActivityLiveBinding;
import com.garsator.ischool.mvp.presenter.MainPresenter;
import com.garsator.ischool.mvp.view.IMainV;
import com.garsator.ischool.utils.GlideUtils;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;
import com.shuyu.gsyvideoplayer.listener.LockClickListener;
import com.shuyu.gsyvideoplayer.utils.GSYVideoType;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer;

public class LiveVideoActivity extends BaseDetailsActivity<MainPresenter> implements IMainV {
    private ActivityLiveBinding mBinding;

    /**
     * The extra keys "video_url" and "video_name" must match the keys init reads back.
     */
    public static Intent getLaunchIntent(Context context, String url, String name) {
        return new Intent(context, LiveVideoActivity.class)
                .putExtra("video_url", url)
                .putExtra("video_name", name);
    }

    @Override
    public void getDatas(String json, String type) {
    }

    @Override
    public MainPresenter newPresenter() {
        return new MainPresenter(this);
    }

    @Override
    public void init() {
        // The transparent status bar set first only takes effect when the following init() call
        // applies it.
        mImmersionBar.transparentStatusBar();
        mImmersionBar.init();
        mBinding.imgR.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // No cover URL is passed, so settingVideo always falls back to the bundled default cover
        // here.
        settingVideo(getIntent().getStringExtra("video_url"), getIntent().getStringExtra("video_name"), null);
    }

    @Override
    public void setContentView() {
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_live);
    }

    //视频播放控制
    private OrientationUtils orientationUtils;
    /**
     * Becomes true in onPrepared; onDestroy releases the player only when this is set.
     */
    private boolean isPlay;
    private boolean isPause;
    private GSYVideoOptionBuilder gsyVideoOptionBuilder;
    private boolean cache;

    private void settingVideo(String url, String title, String imgurl) {
        //外部辅助的旋转，帮助全屏
        orientationUtils = new OrientationUtils(this, mBinding.detailPlayer);
        //初始化不打开外部的旋转
        orientationUtils.setEnable(false);

        ImageView imageView = new ImageView(this);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // A null or empty cover URL uses the default image; anything else is loaded through
        // GlideUtils.
        if (imgurl == null || imgurl.isEmpty()) {
            //默认一个
            imageView.setImageResource(R.mipmap.fengmian);
        } else {
            GlideUtils.loadImageView(this, imgurl, imageView);
        }
        // The player's own title and back button are hidden; the screen is closed through imgR
        // instead.
        mBinding.detailPlayer.getTitleTextView().setVisibility(View.GONE);
        mBinding.detailPlayer.getBackButton().setVisibility(View.GONE);
        gsyVideoOptionBuilder = new GSYVideoOptionBuilder();
        // Touch gestures are on and automatic rotation is off, so rotation happens only through
        // orientationUtils. The stream is cached as it plays.
        gsyVideoOptionBuilder.setThumbImageView(imageView)
                .setIsTouchWiget(true)
                .setRotateViewAuto(false)
                .setLockLand(false)
                .setShowFullAnimation(false)
                .setNeedLockFull(true)
                .setSeekRatio(1)
                .setUrl(url)
                .setCacheWithPlay(true)
                .setVideoTitle(title)
                .setVideoAllCallBack(new GSYSampleCallBack() {
                    @Override
                    public void onPrepared(String url, Object... objects) {
                        super.onPrepared(url, objects);
                        //开始播放了才能旋转和全屏
                        orientationUtils.setEnable(true);
                        isPlay = true;
                    }

                    // On leaving full screen, the orientation helper returns the screen to
                    // portrait.
                    @Override
                    public void onQuitFullscreen(String url, Object... objects) {
                        super.onQuitFullscreen(url, objects);
                        if (orientationUtils != null) {
                            orientationUtils.backToProtVideo();
                        }
                    }
                });

        gsyVideoOptionBuilder.build(mBinding.detailPlayer);
        //画面铺满显示区域
        GSYVideoType.setShowType(GSYVideoType.SCREEN_MATCH_FULL);

        // The screen is rotated to landscape before the full-window player is opened.
        mBinding.detailPlayer.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //直接横屏
                orientationUtils.resolveByClick();
                mBinding.detailPlayer.startWindowFullscreen(LiveVideoActivity.this, true, true);
            }
        });
        //锁屏
        mBinding.detailPlayer.setLockClickListener(new LockClickListener() {
            @Override
            public void onClick(View view, boolean lock) {
                if (orientationUtils != null) {
                    //锁屏时关闭旋转，解锁后恢复
                    orientationUtils.setEnable(!lock);
                }
            }
        });
    }

    /**
     * While full screen is showing, the full-window player is the one on screen, so lifecycle
     * calls go to it; otherwise they go to the inline player.
     */
    private GSYVideoPlayer getCurPlay() {
        if (mBinding.detailPlayer.getFullWindowPlayer() != null) {
            return mBinding.detailPlayer.getFullWindowPlayer();
        }
        return mBinding.detailPlayer;
    }

    @Override
    public void onResume() {
        // Playback is resumed before the base class resumes, and onPause likewise pauses the video
        // before the base class pauses.
        getCurPlay().onVideoResume();
        super.onResume();
        isPause = false;
    }

    @Override
    public void onPause() {
        getCurPlay().onVideoPause();
        super.onPause();
        isPause = true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Release only happens once playback was prepared; a video that never became ready is left
        // alone.
        if (isPlay) {
            getCurPlay().release();
        }
        if (orientationUtils != null)
            orientationUtils.releaseListener();
    }

    @Override
    public void onBackPressed() {
        // Back first restores portrait. If a full-window player was being shown,
        // backFromWindowFull closes it and returns true, and the activity stays open; otherwise
        // back finishes the activity as usual.
        if (orientationUtils != null) {
            orientationUtils.backToProtVideo();
        }
        if (GSYVideoManager.backFromWindowFull(this)) {
            return;
        }
        super.onBackPressed();
    }

}
