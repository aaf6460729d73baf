/*
 * RelativeLayout clipped to a rounded shape, children included: the helper reads the attributes
 * once, rebuilds its clip path on every size change and wraps each draw.
 */
package com.evdavio.baselibrary.widget.roundview;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * 圆角 RelativeLayout：背景、子 View 按 RoundWidget 属性裁成圆角，可带描边。
 */
public class RoundRelativeLayout extends RelativeLayout {

    private final RoundHelper helper;

    public RoundRelativeLayout(Context context) {
        this(context, null);
    }

    public RoundRelativeLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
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
