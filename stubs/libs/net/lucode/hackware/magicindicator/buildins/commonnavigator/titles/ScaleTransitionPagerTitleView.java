/*
 * Stand-in for the MagicIndicator library (net.lucode.hackware.magicindicator), which no registry
 * reachable from this build serves. Written from the app's callers only: a colour-blending title
 * that is drawn at full size when selected and shrinks to the minimum scale when not.
 */
package net.lucode.hackware.magicindicator.buildins.commonnavigator.titles;

import android.content.Context;

public class ScaleTransitionPagerTitleView extends ColorTransitionPagerTitleView {

    private float mMinScale = 0.75f;

    public ScaleTransitionPagerTitleView(Context context) {
        super(context);
    }

    @Override
    public void onSelected(int index, int totalCount) {
        super.onSelected(index, totalCount);
        applyScale(1f);
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        super.onDeselected(index, totalCount);
        applyScale(mMinScale);
    }

    @Override
    public void onLeave(int index, int totalCount, float leavePercent) {
        super.onLeave(index, totalCount, leavePercent);
        applyScale(1f + (mMinScale - 1f) * leavePercent);
    }

    @Override
    public void onEnter(int index, int totalCount, float enterPercent) {
        super.onEnter(index, totalCount, enterPercent);
        applyScale(mMinScale + (1f - mMinScale) * enterPercent);
    }

    private void applyScale(float scale) {
        setScaleX(scale);
        setScaleY(scale);
    }

    public float getMinScale() {
        return mMinScale;
    }

    public void setMinScale(float minScale) {
        mMinScale = minScale;
    }
}
