/*
 * Draws one horizontal dashed line through the vertical centre of the view. Dash length, gap,
 * colour and thickness come from XML attributes in init(), and onDraw rebuilds a single path from
 * the left edge to the right edge on each pass.
 */
package com.dorravo.merchant.view.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import com.evdavio.baselibrary.utils.DisplayUtils;
import com.dorravo.merchant.R;

/**
 * 自定义虚线
 */
public class AppDashLine extends View {

    /**
     * Filled only from attributes; with the one-argument constructor they stay 0 and go to the
     * paint as they are.
     */
    int color;
    int lineWidth;
    int width;
    int size;
    Path mPath;
    Paint fgPaintSel;

    public AppDashLine(Context context) {
        this(context, null);
    }

    public AppDashLine(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        if (attrs != null) {
            TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.AppDashLine);
            color = ta.getColor(R.styleable.AppDashLine_al_color, Color.parseColor("#dddddd"));
            lineWidth = ta.getDimensionPixelSize(R.styleable.AppDashLine_al_lineWidth, 10);
            width = ta.getDimensionPixelSize(R.styleable.AppDashLine_al_width, 20);
            size = ta.getDimensionPixelSize(R.styleable.AppDashLine_al_size, (int) DisplayUtils.dp2px(1));

            ta.recycle();
        }

        mPath = new Path();
        // The dash pattern set on this paint draws width pixels and then skips lineWidth pixels,
        // repeating.
        fgPaintSel = new Paint(Paint.ANTI_ALIAS_FLAG);
        fgPaintSel.setStyle(Paint.Style.STROKE);
        fgPaintSel.setColor(color);
        fgPaintSel.setStrokeWidth(size);

        // width长度线，lineWidth空格
        fgPaintSel.setPathEffect(new DashPathEffect(new float[]{width, lineWidth}, 0));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // This local width shadows the dash-length field and holds the measured view width. height
        // / 2 is integer division, e.g. a height of 3 puts the line at y = 1.
        int width = getMeasuredWidth();
        int height = getMeasuredHeight();
        mPath.reset();
        mPath.moveTo(0, height / 2);
        mPath.lineTo(width, height / 2);
        canvas.drawPath(mPath, fgPaintSel);
    }

    /**
     * Changes only the paint, not the color field; invalidate() redraws the line with the new
     * colour.
     */
    public void setColor(int color) {
        fgPaintSel.setColor(color);
        invalidate();
    }
}
