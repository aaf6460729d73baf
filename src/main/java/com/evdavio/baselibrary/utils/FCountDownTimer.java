package com.evdavio.baselibrary.utils;

import android.os.CountDownTimer;

/**
 * Configurable count-down on android.os.CountDownTimer:
 * {@code FCountDownTimer.getCountDownTimer().setMillisInFuture(2000).setCountDownInterval(1000)
 * .setFinishDelegate(() -> ...).start()}. The delegate runs on the thread that called start
 * (its looper), once the time is up, unless cancel() came first.
 */
public class FCountDownTimer {

    private long millisInFuture;
    private long countDownInterval = 1000;
    private FinishDelegate finishDelegate;
    private CountDownTimer timer;

    private FCountDownTimer() {
    }

    /**
     * A new, not yet started timer.
     */
    public static FCountDownTimer getCountDownTimer() {
        return new FCountDownTimer();
    }

    public FCountDownTimer setMillisInFuture(long millisInFuture) {
        this.millisInFuture = millisInFuture;
        return this;
    }

    public FCountDownTimer setCountDownInterval(long countDownInterval) {
        this.countDownInterval = countDownInterval;
        return this;
    }

    public FCountDownTimer setFinishDelegate(FinishDelegate finishDelegate) {
        this.finishDelegate = finishDelegate;
        return this;
    }

    /**
     * Starts counting from millisInFuture; a timer already running starts over.
     */
    public void start() {
        cancel();
        timer = new CountDownTimer(millisInFuture, countDownInterval) {
            @Override
            public void onTick(long millisUntilFinished) {
            }

            @Override
            public void onFinish() {
                timer = null;
                if (finishDelegate != null) {
                    finishDelegate.onFinish();
                }
            }
        };
        timer.start();
    }

    /**
     * Stops the count; the finish delegate is then not called.
     */
    public void cancel() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    public interface FinishDelegate {
        void onFinish();
    }
}
