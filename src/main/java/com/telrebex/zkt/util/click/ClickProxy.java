package com.telrebex.zkt.util.click;

import android.os.SystemClock;
import android.view.View;

/**
 * Wraps a click listener and drops repeated taps: a click is passed on only when at least 500 ms
 * have passed since the last click this proxy passed on.
 */
public class ClickProxy implements View.OnClickListener {

    private static final long MIN_INTERVAL = 500;

    private final View.OnClickListener origin;
    /** Time of the last click passed on; far in the past so the first click always goes through. */
    private long lastClick = -MIN_INTERVAL;

    public ClickProxy(View.OnClickListener origin) {
        this.origin = origin;
    }

    @Override
    public void onClick(View v) {
        long now = SystemClock.elapsedRealtime();
        // elapsedRealtime is monotonic, so wall-clock changes cannot block or double a click. Taps
        // at 0, 300 and 600 ms pass only the ones at 0 and 600.
        if (now - lastClick >= MIN_INTERVAL) {
            lastClick = now;
            if (origin != null) {
                origin.onClick(v);
            }
        }
    }
}
