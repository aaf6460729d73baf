/*
 * Finishes the activity after five minutes without a decoded result, using one delayed task on the
 * main looper that is restarted, cancelled or removed as the lifecycle calls in.
 */
package com.dorravo.zxing;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

/**
 * 扫码页闲置 5 分钟（没有扫到任何结果）后自动关闭，免得相机一直开着耗电。
 */
public final class InactivityTimer {

    private static final long INACTIVITY_DELAY_MS = 5 * 60 * 1000L;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable finishTask;

    public InactivityTimer(Activity activity) {
        finishTask = activity::finish;
    }

    /**
     * Something happened: the 5 minutes start again.
     */
    public void onActivity() {
        // Removing before posting keeps at most one finish pending, so each call restarts the full
        // delay.
        handler.removeCallbacks(finishTask);
        handler.postDelayed(finishTask, INACTIVITY_DELAY_MS);
    }

    public void onResume() {
        onActivity();
    }

    public void onPause() {
        // While paused nothing can finish the activity; onResume starts a fresh five minutes.
        handler.removeCallbacks(finishTask);
    }

    public void shutdown() {
        handler.removeCallbacks(finishTask);
    }
}
