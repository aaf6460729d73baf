/*
 * LinearLayout clipped to a rounded shape, children included: the helper reads the attributes
 * once, rebuilds its clip path on each size change and wraps every draw.
 */
package com.evdavio.baselibrary.widget.roundview;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * 圆角 LinearLayout：背景、子 View 按 RoundWidget 属性裁成圆角，可带描边。
 */
public class RoundLinearLayout extends LinearLayout {

    private final RoundHelper helper;

    public RoundLinearLayout(Context context) {
        this(context, null);
    }

    public RoundLinearLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        helper = new RoundHelper(this, context, attrs);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        helper.onSizeChanged(w, h);
    }

    @Override
    public void draw(Canvas canvas) {
        // draw() also dispatches to the children, so the clip covers them; with a radius of 0
        // beforeDraw returns -1 and afterDraw only strokes.
        int saveCount = helper.beforeDraw(canvas);
        super.draw(canvas);
        helper.afterDraw(canvas, saveCount);
    }
}
