/*
 * Callback pair through which MyCountDownTimer passes on each tick and the finish.
 */
package com.telrebex.zkt.util.counter;

public interface CountDownTimerListener {

    void onTick(long millisUntilFinished);

    void onFinish();
}
