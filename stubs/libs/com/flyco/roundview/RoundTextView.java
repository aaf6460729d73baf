/*
 * Stand-in for the FlycoRoundView library (com.flyco.roundview), which no registry reachable from
 * this build serves. Written from the app's callers only: a text view whose rounded background is
 * built by its RoundViewDelegate (see there for what it draws and which XML attributes it reads).
 */
package com.flyco.roundview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class RoundTextView extends TextView {

    private final RoundViewDelegate delegate;

    public RoundTextView(Context context) {
        super(context);
        delegate = new RoundViewDelegate(this, context, null);
    }

    public RoundTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        delegate = new RoundViewDelegate(this, context, attrs);
    }

    public RoundTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        delegate = new RoundViewDelegate(this, context, attrs);
    }

    /** The background builder of this view; its setters redraw the background at once. */
    public RoundViewDelegate getDelegate() {
        return delegate;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        delegate.onViewLayout();
    }
}
