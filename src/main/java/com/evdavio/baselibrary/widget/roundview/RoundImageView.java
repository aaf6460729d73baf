/*
 * Image view clipped to a rounded rectangle or circle: the helper reads the attributes once,
 * rebuilds its clip path on each size change, and wraps every draw.
 */
package com.evdavio.baselibrary.widget.roundview;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * 圆角图片（头像等），圆角、圆形与描边由 RoundWidget 属性设定。
 */
public class RoundImageView extends AppCompatImageView {

    private final RoundHelper helper;

    public RoundImageView(Context context) {
        this(context, null);
    }

    public RoundImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundImageView(Context context, AttributeSet attrs, int defStyleAttr) {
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
        // Overriding draw rather than onDraw clips the background too; afterDraw restores the
        // canvas and then strokes the border on top.
        int saveCount = helper.beforeDraw(canvas);
        super.draw(canvas);
        helper.afterDraw(canvas, saveCount);
    }
}
