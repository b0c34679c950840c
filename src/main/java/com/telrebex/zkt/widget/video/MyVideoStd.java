/*
 * Video player view on JzvdStd that adds a repair button, hides most controls at setup, and
 * switches to fullscreen shortly after playback starts in the normal window. Back and repair
 * clicks go to an OnMyVideoListener instead of the library. startWindowFullscreen copies the
 * activity and listener onto the fullscreen player, so its back and repair clicks reach the same
 * listener and the same activity is used there. While playing, a tap toggles between two control
 * layouts, and the hiding of controls is posted to the view's queue.
 */
package com.telrebex.zkt.widget.video;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import cn.jzvd.JZDataSource;
import cn.jzvd.JZMediaManager;
import cn.jzvd.JZUtils;
import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

import com.libin.mylibrary.base.util.Trace;
import com.telrebex.zkt.R;
import com.telrebex.zkt.activity.BaseActivity;

public class MyVideoStd extends JzvdStd {
    public ImageView repair;
    private BaseActivity activity;
    private OnMyVideoListener onMyVideoListener;

    public MyVideoStd(Context context) {
        super(context);
    }

    public MyVideoStd(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void init(Context context) {
        super.init(context);
        // The repair view must exist in the layout from getLayoutId, and its clicks are routed
        // through this view's onClick.
        repair = findViewById(R.id.view_my_video_repair);
        repair.setOnClickListener(this);
    }

    @Override
    public void setUp(JZDataSource jzDataSource, int screen) {
        super.setUp(jzDataSource, screen);
        // After the superclass sets up the source, the fullscreen button gets the shrink icon.
        // Progress, time, clarity, battery and tiny-back views are hidden, and the back and start
        // buttons stay visible.
        fullscreenButton.setImageResource(R.drawable.jz_shrink);
        backButton.setVisibility(View.VISIBLE);
        tinyBackImageView.setVisibility(INVISIBLE);
        batteryTimeLayout.setVisibility(INVISIBLE);
        clarity.setVisibility(GONE);
        batteryTimeLayout.setVisibility(INVISIBLE);
        startButton.setVisibility(View.VISIBLE);

        bottomProgressBar.setVisibility(INVISIBLE);
        progressBar.setVisibility(INVISIBLE);
        currentTimeTextView.setVisibility(INVISIBLE);
        totalTimeTextView.setVisibility(INVISIBLE);
    }

    @Override
    public void autoFullscreen(float x) {
        Trace.e("autoFullscreen");
        super.autoFullscreen(x);
    }

    @Override
    public void changeUiToPlayingClear() {
        // Only the third control argument stays visible, and the repair button is hidden.
        // changeUiToPlayingShow below is the opposite state, and onClickUiToggle switches between
        // the two.
        setAllControlsVisiblity(View.INVISIBLE, View.INVISIBLE, View.VISIBLE,
                View.INVISIBLE, View.INVISIBLE, View.INVISIBLE, View.INVISIBLE);
        repair.setVisibility(View.INVISIBLE);
    }

    @Override
    public void changeUiToPlayingShow() {
        setAllControlsVisiblity(View.VISIBLE, View.INVISIBLE, View.INVISIBLE,
                View.INVISIBLE, View.INVISIBLE, View.INVISIBLE, View.INVISIBLE);
        repair.setVisibility(View.VISIBLE);
    }

    @Override
    public void onStatePlaying() {
        super.onStatePlaying();
        Trace.e("onStatePlaying");
        // In the normal window, a click on the fullscreen button is simulated after 100 ms, and
        // the activity's loading dialog is dismissed if an activity is set. In fullscreen, after
        // 200 ms the orientation is set to follow the sensor and startWindowFullscreen is called.
        if(currentScreen == Jzvd.SCREEN_WINDOW_NORMAL) {
            new Handler().postDelayed(new Runnable() {

                @Override
                public void run() {
                    Trace.e("SCREEN_WINDOW_NORMAL");
                    fullscreenButton.performClick();

                    // 关闭加载对话框
                    if(activity != null) {
                        activity.dismissLoadingDialog();
                    }
                }
            }, 100);
        } else if(currentScreen == SCREEN_WINDOW_FULLSCREEN) {
            Trace.e("SCREEN_WINDOW_FULLSCREEN");
            new Handler().postDelayed(new Runnable() {

                @Override
                public void run() {

                    // FULLSCREEN_ORIENTATION is static on Jzvd, so this sensor setting stays in
                    // place for later fullscreen switches that read it.
                    Jzvd.FULLSCREEN_ORIENTATION = ActivityInfo.SCREEN_ORIENTATION_SENSOR;
                    JZUtils.setRequestedOrientation(getContext(), Jzvd.FULLSCREEN_ORIENTATION);
                    startWindowFullscreen();
                }
            }, 200);
        }
    }

    public void setActivity(BaseActivity activity) {
        this.activity = activity;
    }

    public void setOnMyVideoListener(OnMyVideoListener onMyVideoListener) {
        this.onMyVideoListener = onMyVideoListener;
    }

    @Override
    public void onClick(View v) {
        // Back and repair clicks are handled here and never reach the superclass, even when no
        // listener is set; every other click goes to JzvdStd.
        if (v.getId() == R.id.back) {
            if (onMyVideoListener != null) {
                onMyVideoListener.onBackPress();
            }
        } else if (v.getId() == R.id.view_my_video_repair) {
            if (onMyVideoListener != null) {
                onMyVideoListener.onRepair();
            }
        } else {
            super.onClick(v);
        }

    }

    @Override
    public void startWindowFullscreen() {
        super.startWindowFullscreen();
        // The fullscreen player is looked up under jz_fullscreen_id in the activity's content
        // view. Copying the activity and listener onto it lets its callbacks reach the same
        // objects. If no such view is found, nothing is copied.
        MyVideoStd fullscreen = (MyVideoStd) JZUtils.scanForActivity(getContext())
                .findViewById(android.R.id.content).findViewById(R.id.jz_fullscreen_id);
        if (fullscreen != null) {
            fullscreen.setActivity(activity);
            fullscreen.setOnMyVideoListener(onMyVideoListener);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_my_video;
    }

    @Override
    public void onClickUiToggle() {
        // While playing, a visible topContainer means the tap hides controls through
        // changeUiToPlayingClear, otherwise it shows them through changeUiToPlayingShow. In any
        // other state the library toggle runs.
        if (currentState == CURRENT_STATE_PLAYING) {
            if (topContainer.getVisibility() == View.VISIBLE) {
                changeUiToPlayingClear();
            } else {
                changeUiToPlayingShow();
            }
        } else {
            super.onClickUiToggle();
        }
    }

    public Bitmap getBitmap() {
        // Reads the frame from the static texture view held by JZMediaManager, not from a field of
        // this view.
        return JZMediaManager.textureView.getBitmap();
    }

    @Override
    public void dissmissControlView() {
        // Controls are hidden only in states other than normal, error and auto-complete. The
        // hiding runs through post(), so it executes on the view's UI thread, and the clarity
        // popup is dismissed if it exists.
        if (currentState != CURRENT_STATE_NORMAL
                && currentState != CURRENT_STATE_ERROR
                && currentState != CURRENT_STATE_AUTO_COMPLETE) {
            post(new Runnable() {
                @Override
                public void run() {
                    bottomContainer.setVisibility(View.INVISIBLE);
                    topContainer.setVisibility(View.INVISIBLE);
                    startButton.setVisibility(View.INVISIBLE);
                    if (clarityPopWindow != null) {
                        clarityPopWindow.dismiss();
                    }
                }
            });
        }
    }

    public interface OnMyVideoListener {

        void onBackPress();

        void onRepair();
    }

}
