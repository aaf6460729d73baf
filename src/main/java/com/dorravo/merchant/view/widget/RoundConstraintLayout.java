package com.dorravo.merchant.view.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.flyco.roundview.RoundViewDelegate;

/**
 * A ConstraintLayout with a rounded background, built by a RoundViewDelegate the same way as the
 * round views of the round-view library: from the rv_ attributes of the layout XML, and again
 * whenever a setter of {@link #getDelegate()} is called (e.g. the busy-time cells recolour their
 * fill and stroke on every bind).
 */
public class RoundConstraintLayout extends ConstraintLayout {

    private final RoundViewDelegate delegate;

    public RoundConstraintLayout(Context context) {
        this(context, null);
    }

    public RoundConstraintLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        delegate = new RoundViewDelegate(this, context, attrs);
    }

    public RoundConstraintLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        delegate = new RoundViewDelegate(this, context, attrs);
    }

    /**
     * The background builder of this layout; its setters redraw the background at once.
     */
    public RoundViewDelegate getDelegate() {
        return delegate;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // A half-height radius depends on the height, which is only known after layout.
        if (delegate.isRadiusHalfHeight()) {
            delegate.setBgSelector();
        }
    }
}
