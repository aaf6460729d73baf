/*
 * Stand-in for the MagicIndicator library (net.lucode.hackware.magicindicator), which no registry
 * reachable from this build serves. Written from the app's callers only: drives indicators that
 * have no pager behind them (the caller switches content itself) and remembers the selected tab.
 */
package net.lucode.hackware.magicindicator;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.view.animation.AccelerateDecelerateInterpolator;

import java.util.ArrayList;
import java.util.List;

public class MagicIndicatorContainerHelper {

    private static final int SCROLL_STATE_IDLE = 0;
    private static final int SCROLL_STATE_SETTLING = 2;
    private static final long SWITCH_DURATION_MS = 150;

    private final List<MagicIndicator> mIndicators = new ArrayList<>();
    private int mSelectedIndex;
    private ValueAnimator mAnimator;

    public MagicIndicatorContainerHelper() {
    }

    /**
     * Adds an indicator to drive and shows the current selection on it at once.
     */
    public void attachMagicIndicator(MagicIndicator magicIndicator) {
        if (magicIndicator == null) {
            return;
        }
        if (!mIndicators.contains(magicIndicator)) {
            mIndicators.add(magicIndicator);
        }
        magicIndicator.onPageScrollStateChanged(SCROLL_STATE_IDLE);
        magicIndicator.onPageSelected(mSelectedIndex);
    }

    /**
     * Selects a tab. With smooth, the indicator slides from the old tab to the new one;
     * getSelectedIndex returns the new index right away either way.
     */
    public void handlePageSelected(int selectedIndex, boolean smooth) {
        if (selectedIndex == mSelectedIndex) {
            return;
        }
        if (mAnimator != null) {
            mAnimator.cancel();
            mAnimator = null;
        }
        final int from = mSelectedIndex;
        mSelectedIndex = selectedIndex;
        if (!smooth) {
            dispatchScrollStateChanged(SCROLL_STATE_IDLE);
            dispatchPageSelected(selectedIndex);
            return;
        }
        dispatchScrollStateChanged(SCROLL_STATE_SETTLING);
        dispatchPageSelected(selectedIndex);
        final ValueAnimator animator = ValueAnimator.ofFloat(from, selectedIndex);
        animator.setDuration(SWITCH_DURATION_MS);
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        animator.addUpdateListener(animation -> {
            float value = (float) animation.getAnimatedValue();
            int position = (int) Math.floor(value);
            dispatchPageScrolled(position, value - position);
        });
        animator.addListener(new AnimatorListenerAdapter() {
            private boolean mCanceled;

            @Override
            public void onAnimationCancel(Animator animation) {
                mCanceled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (mCanceled) {
                    return;
                }
                mAnimator = null;
                dispatchPageScrolled(mSelectedIndex, 0f);
                dispatchScrollStateChanged(SCROLL_STATE_IDLE);
            }
        });
        mAnimator = animator;
        animator.start();
    }

    public int getSelectedIndex() {
        return mSelectedIndex;
    }

    private void dispatchPageSelected(int index) {
        for (MagicIndicator indicator : mIndicators) {
            indicator.onPageSelected(index);
        }
    }

    private void dispatchPageScrolled(int position, float offset) {
        for (MagicIndicator indicator : mIndicators) {
            indicator.onPageScrolled(position, offset, 0);
        }
    }

    private void dispatchScrollStateChanged(int state) {
        for (MagicIndicator indicator : mIndicators) {
            indicator.onPageScrollStateChanged(state);
        }
    }
}
