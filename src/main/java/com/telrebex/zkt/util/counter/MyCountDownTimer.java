/*
 * Countdown timer that forwards the framework's tick and finish callbacks to a
 * CountDownTimerListener and drops them while none is set. The static constants are in
 * milliseconds: one minute and one second.
 */
package com.telrebex.zkt.util.counter;

import android.os.CountDownTimer;

/**
 * 计时器
 */
public class MyCountDownTimer extends CountDownTimer {

    public static final long millisInFuture = 60 * 1000;   // 长度为一分钟
    public static final long countDownInterval = 1000;       // 间隔为一秒

    private CountDownTimerListener downTimerListener;

    public void setDownTimerListener(CountDownTimerListener downTimerListener) {
        this.downTimerListener = downTimerListener;
    }

    public MyCountDownTimer(long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
    }

    @Override
    public void onTick(long millisUntilFinished) {
        if (downTimerListener != null) {
            downTimerListener.onTick(millisUntilFinished);
        }
    }

    @Override
    public void onFinish() {
        // cancel() runs before the listener is called, so the timer is already stopped when the
        // listener's onFinish runs.
        cancel();
        if (downTimerListener != null) {
            downTimerListener.onFinish();
        }
    }
}
