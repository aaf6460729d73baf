package com.evdavio.baselibrary.interces;

import android.os.SystemClock;
import android.view.View;

/**
 * Click listener that drops a repeated click: a click that comes less than
 * {@link #MIN_CLICK_INTERVAL} ms after the last one handled by this listener is ignored, so a
 * double tap cannot submit twice or open a screen twice.
 */
public abstract class ViewSingleClickListener implements View.OnClickListener {

    public static final long MIN_CLICK_INTERVAL = 500;

    /**
     * Time (SystemClock.elapsedRealtime) of the last click handled; -1 until the first one.
     */
    private long lastClickTime = -1;

    @Override
    public void onClick(View v) {
        long now = SystemClock.elapsedRealtime();
        if (lastClickTime >= 0 && now - lastClickTime < MIN_CLICK_INTERVAL) {
            return;
        }
        lastClickTime = now;
        onSingleClick(v);
    }

    public abstract void onSingleClick(View v);
}
