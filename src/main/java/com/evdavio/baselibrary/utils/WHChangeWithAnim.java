package com.evdavio.baselibrary.utils;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;

/**
 * Animates a view's layout width or height.
 */
public class WHChangeWithAnim {

    private static final String WIDTH = "width";
    private static final String HEIGHT = "height";

    /**
     * Changes the view's layout param named by property ("width" or "height") from its current
     * size to targetValue px over duration ms, e.g. doAnim(searchView, "width", 900, 300, l).
     * The listener (may be null) gets the animator's start/end events.
     */
    public static void doAnim(View view, String property, int targetValue, int duration) {
        doAnim(view, property, targetValue, duration, null);
    }

    public static void doAnim(View view, String property, int targetValue, int duration, Animator.AnimatorListener listener) {
        boolean isWidth = WIDTH.equals(property);
        if (!isWidth && !HEIGHT.equals(property)) {
            throw new IllegalArgumentException("property must be \"width\" or \"height\": " + property);
        }
        ViewGroup.LayoutParams params = view.getLayoutParams();
        int start = isWidth ? params.width : params.height;
        if (start < 0) {
            // MATCH_PARENT / WRAP_CONTENT: start from the size the view has on screen.
            start = isWidth ? view.getWidth() : view.getHeight();
        }
        ValueAnimator animator = ValueAnimator.ofInt(start, targetValue);
        animator.setDuration(duration);
        animator.addUpdateListener(animation -> {
            int value = (int) animation.getAnimatedValue();
            ViewGroup.LayoutParams lp = view.getLayoutParams();
            if (isWidth) {
                lp.width = value;
            } else {
                lp.height = value;
            }
            view.setLayoutParams(lp);
        });
        if (listener != null) {
            animator.addListener(listener);
        }
        animator.start();
    }
}
