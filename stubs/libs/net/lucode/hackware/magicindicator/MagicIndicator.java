/*
 * Stand-in for the MagicIndicator library (net.lucode.hackware.magicindicator), which no registry
 * reachable from this build serves. Written from the app's callers only: a FrameLayout that holds
 * one CommonNavigator and hands it the pager events (selected page, scroll offset, scroll state).
 */
package net.lucode.hackware.magicindicator;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

/**
 * Tab strip container. The navigator set here fills it; ViewPagerHelper or
 * MagicIndicatorContainerHelper feed it the page events.
 */
public class MagicIndicator extends FrameLayout {

    private CommonNavigator mNavigator;

    /** Undoes the current ViewPager/ViewPager2 binding, so binding again never doubles events. */
    private Runnable mPagerUnbinder;

    public MagicIndicator(Context context) {
        super(context);
    }

    public MagicIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MagicIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Replaces the navigator shown by this indicator.
     */
    public void setNavigator(CommonNavigator navigator) {
        if (mNavigator == navigator) {
            return;
        }
        removeAllViews();
        mNavigator = navigator;
        if (navigator != null) {
            if (navigator.getParent() instanceof ViewGroup) {
                ((ViewGroup) navigator.getParent()).removeView(navigator);
            }
            addView(navigator, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
    }

    public CommonNavigator getNavigator() {
        return mNavigator;
    }

    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (mNavigator != null) {
            mNavigator.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }
    }

    public void onPageSelected(int position) {
        if (mNavigator != null) {
            mNavigator.onPageSelected(position);
        }
    }

    public void onPageScrollStateChanged(int state) {
        if (mNavigator != null) {
            mNavigator.onPageScrollStateChanged(state);
        }
    }

    /** Called by ViewPagerHelper: drops the previous pager binding and keeps the new one. */
    void replacePagerBinding(Runnable unbinder) {
        if (mPagerUnbinder != null) {
            mPagerUnbinder.run();
        }
        mPagerUnbinder = unbinder;
    }
}
