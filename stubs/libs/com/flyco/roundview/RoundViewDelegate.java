/*
 * Stand-in for the FlycoRoundView library (com.flyco.roundview), which no registry reachable from
 * this build serves. Written from the app's callers only: builds a view's rounded background (a
 * GradientDrawable with corner radius, fill colour and stroke; a pressed-state variant when a
 * pressed colour is set) and re-applies it after every setter.
 *
 * The delegate leaves the view's own background (android:background) alone until something is
 * configured: a setter call, or one of these attributes in the view's XML when the app declares
 * them as attrs (they are read by name): rv_backgroundColor, rv_backgroundPressColor,
 * rv_cornerRadius, rv_strokeWidth, rv_strokeColor, rv_strokePressColor, rv_isRadiusHalfHeight.
 */
package com.flyco.roundview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.view.View;

public class RoundViewDelegate {

    private final View mView;
    private final Context mContext;

    private int mBackgroundColor = Color.TRANSPARENT;
    private int mBackgroundPressColor;
    private boolean mHasBackgroundPressColor;
    private int mCornerRadius;
    private int mStrokeWidth;
    private int mStrokeColor = Color.TRANSPARENT;
    private int mStrokePressColor;
    private boolean mHasStrokePressColor;
    private boolean mRadiusHalfHeight;

    /** True once the delegate owns the view's background. */
    private boolean mConfigured;

    public RoundViewDelegate(View view, Context context, AttributeSet attrs) {
        mView = view;
        mContext = context;
        if (attrs != null) {
            readAttributes(attrs);
        }
        if (mConfigured) {
            setBgSelector();
        }
    }

    private void readAttributes(AttributeSet attrs) {
        for (int i = 0; i < attrs.getAttributeCount(); i++) {
            String name = attrs.getAttributeName(i);
            int attrId = attrs.getAttributeNameResource(i);
            if (name == null || attrId == 0 || !name.startsWith("rv_")) {
                continue;
            }
            TypedArray a = mContext.obtainStyledAttributes(attrs, new int[]{attrId});
            try {
                switch (name) {
                    case "rv_backgroundColor":
                        mBackgroundColor = a.getColor(0, mBackgroundColor);
                        break;
                    case "rv_backgroundPressColor":
                        mBackgroundPressColor = a.getColor(0, 0);
                        mHasBackgroundPressColor = true;
                        break;
                    case "rv_cornerRadius":
                        mCornerRadius = a.getDimensionPixelSize(0, 0);
                        break;
                    case "rv_strokeWidth":
                        mStrokeWidth = a.getDimensionPixelSize(0, 0);
                        break;
                    case "rv_strokeColor":
                        mStrokeColor = a.getColor(0, mStrokeColor);
                        break;
                    case "rv_strokePressColor":
                        mStrokePressColor = a.getColor(0, 0);
                        mHasStrokePressColor = true;
                        break;
                    case "rv_isRadiusHalfHeight":
                        mRadiusHalfHeight = a.getBoolean(0, false);
                        break;
                    default:
                        continue;
                }
                mConfigured = true;
            } finally {
                a.recycle();
            }
        }
    }

    public void setBackgroundColor(int backgroundColor) {
        mBackgroundColor = backgroundColor;
        mConfigured = true;
        setBgSelector();
    }

    public void setBackgroundPressColor(int backgroundPressColor) {
        mBackgroundPressColor = backgroundPressColor;
        mHasBackgroundPressColor = true;
        mConfigured = true;
        setBgSelector();
    }

    /** Corner radius in pixels. */
    public void setCornerRadius(int cornerRadius) {
        mCornerRadius = cornerRadius;
        mConfigured = true;
        setBgSelector();
    }

    /** Stroke width in pixels. */
    public void setStrokeWidth(int strokeWidth) {
        mStrokeWidth = strokeWidth;
        mConfigured = true;
        setBgSelector();
    }

    public void setStrokeColor(int strokeColor) {
        mStrokeColor = strokeColor;
        mConfigured = true;
        setBgSelector();
    }

    public void setStrokePressColor(int strokePressColor) {
        mStrokePressColor = strokePressColor;
        mHasStrokePressColor = true;
        mConfigured = true;
        setBgSelector();
    }

    /** When set, the corner radius is half the view's current height (a pill shape). */
    public void setIsRadiusHalfHeight(boolean radiusHalfHeight) {
        mRadiusHalfHeight = radiusHalfHeight;
        mConfigured = true;
        setBgSelector();
    }

    public int getBackgroundColor() {
        return mBackgroundColor;
    }

    public int getStrokeColor() {
        return mStrokeColor;
    }

    public int getCornerRadius() {
        return mCornerRadius;
    }

    public int getStrokeWidth() {
        return mStrokeWidth;
    }

    public boolean isRadiusHalfHeight() {
        return mRadiusHalfHeight;
    }

    /**
     * Builds the background from the current values and sets it on the view. Does nothing while
     * nothing has been configured, so the view keeps its own background.
     */
    public void setBgSelector() {
        if (!mConfigured) {
            return;
        }
        float radius = mRadiusHalfHeight ? mView.getHeight() / 2f : mCornerRadius;
        GradientDrawable normal = shape(mBackgroundColor, mStrokeColor, radius);
        Drawable background = normal;
        if (mHasBackgroundPressColor || mHasStrokePressColor) {
            GradientDrawable pressed = shape(
                    mHasBackgroundPressColor ? mBackgroundPressColor : mBackgroundColor,
                    mHasStrokePressColor ? mStrokePressColor : mStrokeColor, radius);
            StateListDrawable states = new StateListDrawable();
            states.addState(new int[]{android.R.attr.state_pressed}, pressed);
            states.addState(new int[]{}, normal);
            background = states;
        }
        mView.setBackground(background);
    }

    private GradientDrawable shape(int color, int strokeColor, float radius) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.RECTANGLE);
        drawable.setColor(color);
        drawable.setCornerRadius(radius);
        if (mStrokeWidth > 0) {
            drawable.setStroke(mStrokeWidth, strokeColor);
        }
        return drawable;
    }

    /** Called by the round views after layout: a half-height radius follows the new height. */
    void onViewLayout() {
        if (mRadiusHalfHeight) {
            setBgSelector();
        }
    }
}
