/*
 * Video player view built on JzvdStd with its own layout. A back-button press can reach a
 * VideoBackListener, and other clicks are ignored until setUp has run or a second-floor player
 * exists. setUp clears the saved progress for the URL before the superclass sets the video up.
 */
package com.telrebex.zkt.widget.video;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import cn.jzvd.Jzvd;
import cn.jzvd.JzvdMgr;
import cn.jzvd.JzvdStd;

import com.libin.mylibrary.base.util.Trace;
import com.telrebex.zkt.R;

public class MyJzvdStd extends JzvdStd {
    private boolean setUp;
    private VideoBackListener listener;

    public void setListener(VideoBackListener listener) {
        this.listener = listener;
    }

    public MyJzvdStd(Context context) {
        super(context);
    }

    public MyJzvdStd(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onClick(View v) {
        Trace.e("view id : " + v.getId());

        // The listener is called only when the click was on back, backPress() returned false and a
        // listener is set. A back click that fails any of these checks falls through to the else
        // branch and reaches the superclass only if setUp is true or a second-floor player exists.
        if(v.getId() == R.id.back && !backPress() && listener != null) {
            listener.onBackClick();
        } else {
            Trace.e("setUp : " + setUp);
            if(setUp || JzvdMgr.getSecondFloor() != null) {
                super.onClick(v);
            }
        }
    }

    /**
     * 进入全屏
     */
    @Override
    public void startWindowFullscreen() {
        super.startWindowFullscreen();
        // After the superclass creates the fullscreen player, it is read from JzvdMgr's second
        // floor and its battery and time layout is hidden.
        MyJzvdStd jz = (MyJzvdStd) JzvdMgr.getSecondFloor();
        jz.batteryTimeLayout.setVisibility(GONE);
    }

    @Override
    public void setUp(String url, String title, int screen) {
        setUp = true;
        Jzvd.clearSavedProgress(getContext(), url);
        super.setUp(url, title, screen);
    }

    @Override
    public void init(Context context) {
        super.init(context);
    }

    private int dp2px(Context ctx, float dp) {
        float scale = ctx.getResources().getDisplayMetrics().density;
        return (int) (dp * scale + 0.5f);
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_my_video;
    }

    public interface VideoBackListener {

        void onBackClick();
    }
}
