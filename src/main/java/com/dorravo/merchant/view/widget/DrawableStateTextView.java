/*
 * A RoundTextView whose left, top and right compound drawables and text colour follow one of three
 * states: normal, selected or pressed. obtainAttributes reads a resource for each side and state,
 * plus a size and padding for each side. The setSelected and setPressed overrides move the state
 * field. Every state or drawable change ends in setBgSelector, which picks each side's drawable,
 * wraps it in an InsetDrawable to add padding toward the text, sizes it and applies it. The
 * selected state wins over pressed, because press events are ignored while the view is selected.
 */
package com.dorravo.merchant.view.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;
import android.util.AttributeSet;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.flyco.roundview.RoundTextView;
import com.dorravo.merchant.R;

public class DrawableStateTextView extends RoundTextView {

    /**
     * state is compared against these constants. A value from XML that matches none of them
     * behaves like normal in setBgSelector and setPressed.
     */
    private static final int STATE_NORMAL = 0x121;
    private static final int STATE_SELECTED = 0x122;
    private static final int STATE_PRESSED = 0x123;

    /**
     * Resource ids for each side (L/T/R) and state. 0 means none, and setBgSelector uses only ids
     * above 0.
     */
    private int mNormalResL, mSelectedResL, mPressedResL, mNormalResT, mSelectedResT,
            mPressedResT, mNormalResR, mSelectedResR, mPressedResR;
    /**
     * Sizes in pixels. A 0 width or height is replaced by the drawable's own size on the first
     * setBgSelector call that has a drawable for that side, and that size is kept for later calls.
     */
    private int mDrawableHeightL, mDrawableHeightT, mDrawableHeightR, mDrawableWidthL,
            mDrawableWidthT, mDrawableWidthR, mDrawablePaddingL, mDrawablePaddingT,
            mDrawablePaddingR;
    private int mNormalTextColor, mSelectTextColor;

    /**
     * Of these flags, setBgSelector reads only mHideDrawableRight, which removes the right
     * drawable in every state.
     */
    private boolean mHideDrawableLeft, mHideDrawableTop, mHideDrawableRight, mHideDrawableBottom;
    /**
     * Set from code or by a Glide load. When non-null it replaces mNormalResL, but a selected or
     * pressed left resource still takes priority in those states.
     */
    private Drawable mDrawableLeft;

    private int state = STATE_NORMAL;

    /**
     * No attributes are read and setBgSelector is not called, so no compound drawables are set
     * until a setter runs.
     */
    public DrawableStateTextView(Context context) {
        super(context);
    }

    public DrawableStateTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (attrs != null) {
            obtainAttributes(context, attrs);
        }
        // Applies the drawables and text colour for the initial state read from XML.
        setBgSelector();
        invalidate();
        requestLayout();
    }

    private void obtainAttributes(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs,
                R.styleable.DrawableStateTextView);

        mNormalResL = typedArray.getResourceId(R.styleable.DrawableStateTextView_dst_Left_drawableNormal, 0);
        mSelectedResL = typedArray.getResourceId(R.styleable.DrawableStateTextView_dst_Left_drawableSelected, 0);
        mPressedResL = typedArray.getResourceId(R.styleable.DrawableStateTextView_dst_Left_drawablePressed, 0);
        // getDimension returns pixels as a float, which is truncated to int here.
        mDrawableHeightL = (int) typedArray.getDimension(R.styleable.DrawableStateTextView_dst_Left_drawableHeight, 0);
        mDrawableWidthL = (int) typedArray.getDimension(R.styleable.DrawableStateTextView_dst_Left_drawableWidth, 0);
        mDrawablePaddingL = (int) typedArray.getDimension(R.styleable.DrawableStateTextView_dst_Left_drawablePadding, 0);

        mNormalResT = typedArray.getResourceId(R.styleable.DrawableStateTextView_dst_Top_drawableNormal, 0);
        mSelectedResT = typedArray.getResourceId(R.styleable.DrawableStateTextView_dst_Top_drawableSelected, 0);
        mPressedResT = typedArray.getResourceId(R.styleable.DrawableStateTextView_dst_Top_drawablePressed, 0);
        mDrawableHeightT = (int) typedArray.getDimension(R.styleable.DrawableStateTextView_dst_Top_drawableHeight, 0);
        mDrawableWidthT = (int) typedArray.getDimension(R.styleable.DrawableStateTextView_dst_Top_drawableWidth, 0);
        mDrawablePaddingT = (int) typedArray.getDimension(R.styleable.DrawableStateTextView_dst_Top_drawablePadding, 0);

        mNormalResR = typedArray.getResourceId(R.styleable.DrawableStateTextView_dst_Right_drawableNormal, 0);
        mSelectedResR = typedArray.getResourceId(R.styleable.DrawableStateTextView_dst_Right_drawableSelected, 0);
        mPressedResR = typedArray.getResourceId(R.styleable.DrawableStateTextView_dst_Right_drawablePressed, 0);
        mDrawableHeightR = (int) typedArray.getDimension(R.styleable.DrawableStateTextView_dst_Right_drawableHeight, 0);
        mDrawableWidthR = (int) typedArray.getDimension(R.styleable.DrawableStateTextView_dst_Right_drawableWidth, 0);
        mDrawablePaddingR = (int) typedArray.getDimension(R.styleable.DrawableStateTextView_dst_Right_drawablePadding, 0);

        // A colour of 0 counts as unset, and setBgSelector then leaves the current text colour as
        // it is.
        mNormalTextColor = typedArray.getColor(20, 0);
        mSelectTextColor = typedArray.getColor(18, 0);

        state = typedArray.getInt(19, STATE_NORMAL);
        typedArray.recycle();
    }

    /**
     * Only toggles clickability; the selected look is driven by setSelected.
     */
    public void setCheckable(boolean isCheckable) {
        setClickable(isCheckable);
    }

    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        if (selected) {
            setSelected();
        } else {
            setNormal();
        }
    }

    @Override
    public void setPressed(boolean pressed) {
        super.setPressed(pressed);

        if (state == STATE_SELECTED) {
            return;
        }

        if (pressed) {
            setPressed();
        } else {
            setNormal();
        }
    }

    /**
     * Glide hands the loaded drawable to setLeftDrawable. Nothing happens when the load is
     * cleared, so the last drawable stays in place.
     */
    public void loadLeftDrawable(String url) {
        Glide.with(getContext()).load(url).into(new CustomTarget<Drawable>() {
            @Override
            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                setLeftDrawable(resource);
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
            }
        });
    }

    public void setLeftDrawable(@DrawableRes int resId) {
        // Replaces the left drawable and rebuilds all compound drawables.
        mDrawableLeft = getContext().getResources().getDrawable(resId);
        setBgSelector();
    }

    public void setLeftDrawable(Drawable drawable) {
        mDrawableLeft = drawable;
        setBgSelector();
    }

    public void hideDrawableRight(boolean isHide) {
        mHideDrawableRight = isHide;
        setBgSelector();
    }

    /**
     * These no-argument variants only set the internal state and redraw. Unlike the boolean
     * overrides, they do not change View's own selected or pressed flag.
     */
    public void setSelected() {
        state = STATE_SELECTED;
        setBgSelector();
    }

    public void setNormal() {
        state = STATE_NORMAL;
        setBgSelector();
    }

    public void setPressed() {
        state = STATE_PRESSED;
        setBgSelector();
    }

    /**
     * Rebuilds everything from the fields on each call and creates new Drawable instances from the
     * resources each time, so it can follow any field change.
     */
    public void setBgSelector() {

        Drawable leftDrawable = null;
        Drawable topDrawable = null;
        Drawable rightDrawable = null;

        // text color
        if (state == STATE_SELECTED && mSelectTextColor != 0) {
            // The selected colour applies only when the view is selected and that colour is set.
            // Otherwise the normal colour applies when set, so a selected view with no selected
            // colour shows the normal colour.
            setTextColor(mSelectTextColor);

        } else if (mNormalTextColor != 0) {
            setTextColor(mNormalTextColor);
        }

        // For the left side, a drawable set in code beats the normal resource.
        if (mDrawableLeft != null) {
            leftDrawable = mDrawableLeft;

        } else {
            if (mNormalResL > 0) {
                leftDrawable = ContextCompat.getDrawable(getContext(), mNormalResL);
            }
        }
        if (mNormalResT > 0) {
            topDrawable = ContextCompat.getDrawable(getContext(), mNormalResT);
        }
        if (mNormalResR > 0 && !mHideDrawableRight) {
            rightDrawable = ContextCompat.getDrawable(getContext(), mNormalResR);
        }

        // Starts from the normal drawables and overrides a side only where the current state has
        // its own resource. A side without one keeps its normal drawable, and the right side stays
        // empty while hidden.
        if (state == STATE_SELECTED) {
            // 选中状态
            if (mSelectedResL > 0) {
                leftDrawable = ContextCompat.getDrawable(getContext(), mSelectedResL);
            }
            if (mSelectedResT > 0) {
                topDrawable = ContextCompat.getDrawable(getContext(), mSelectedResT);
            }
            if (mSelectedResR > 0 && !mHideDrawableRight) {
                rightDrawable = ContextCompat.getDrawable(getContext(), mSelectedResR);
            }

        } else if (state == STATE_PRESSED) {
            // 按下状态
            if (mPressedResL > 0) {
                leftDrawable = ContextCompat.getDrawable(getContext(), mPressedResL);
            }
            if (mPressedResT > 0) {
                topDrawable = ContextCompat.getDrawable(getContext(), mPressedResT);
            }
            if (mPressedResR > 0 && !mHideDrawableRight) {
                rightDrawable = ContextCompat.getDrawable(getContext(), mPressedResR);
            }
        }

        if (leftDrawable != null) {
            // The inset goes on the right, so the gap sits between the icon and the text. For
            // example, a 48x48 icon with padding 8 and no size set gives an inset drawable 56
            // wide, so mDrawableWidthL becomes 48 and the bounds are 56 by 48.
            leftDrawable = new InsetDrawable(leftDrawable, 0, 0, mDrawablePaddingL, 0);

            // Computed only once, because the fields then stay non-zero. A drawable of a different
            // size in another state is scaled into the first size.
            if (mDrawableWidthL == 0 || mDrawableHeightL == 0) {
                mDrawableWidthL = leftDrawable.getIntrinsicWidth() - mDrawablePaddingL;
                mDrawableHeightL = leftDrawable.getIntrinsicHeight();
            }
            leftDrawable.setBounds(0, 0, mDrawableWidthL + mDrawablePaddingL, mDrawableHeightL);
        }
        if (topDrawable != null) {
            // The inset goes at the bottom, so the gap sits below the icon; the padding is taken
            // off the height and added back in the bounds.
            topDrawable = new InsetDrawable(topDrawable, 0, 0, 0, mDrawablePaddingT);

            if (mDrawableWidthT == 0 || mDrawableHeightT == 0) {
                mDrawableWidthT = topDrawable.getIntrinsicWidth();
                mDrawableHeightT = topDrawable.getIntrinsicHeight() - mDrawablePaddingT;
            }
            topDrawable.setBounds(0, 0, mDrawableWidthT, mDrawableHeightT + mDrawablePaddingT);
        }
        if (rightDrawable != null) {
            // The inset goes on the left, so the gap sits between the text and the icon.
            rightDrawable = new InsetDrawable(rightDrawable, mDrawablePaddingR, 0, 0, 0);

            if (mDrawableWidthR == 0 || mDrawableHeightR == 0) {
                mDrawableWidthR = rightDrawable.getIntrinsicWidth() - mDrawablePaddingR;
                mDrawableHeightR = rightDrawable.getIntrinsicHeight();
            }
            rightDrawable.setBounds(0, 0, mDrawableWidthR + mDrawablePaddingR, mDrawableHeightR);
        }

        // The bottom slot is always null, and a null side shows no drawable.
        setCompoundDrawables(leftDrawable, topDrawable, rightDrawable, null);
    }
}
