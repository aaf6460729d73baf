package com.evdavio.baselibrary.widget.roundview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.evdavio.baselibrary.R;

/**
 * Shared by the round views: reads the RoundWidget attributes, clips the view's drawing
 * (background, content and children) to a rounded rectangle and draws the stroke on top.
 * <ul>
 * <li>rw_cornerRadius: corner radius (0: square corners)</li>
 * <li>rw_isRadiusHalfHeight: radius of half the shorter side (a circle or a pill)</li>
 * <li>rw_backgroundColor: background colour</li>
 * <li>rw_strokeColor, rw_strokeWidth: border</li>
 * </ul>
 */
final class RoundHelper {

    private final View view;
    private final float cornerRadius;
    private final boolean radiusHalfHeight;
    private final int strokeWidth;
    private final Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path clipPath = new Path();
    private final RectF rect = new RectF();

    RoundHelper(View view, Context context, AttributeSet attrs) {
        this.view = view;
        float radius = 0;
        boolean halfHeight = false;
        int stroke = 0;
        int strokeColor = 0;
        if (attrs != null) {
            TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.RoundWidget);
            radius = ta.getDimension(R.styleable.RoundWidget_rw_cornerRadius, 0);
            halfHeight = ta.getBoolean(R.styleable.RoundWidget_rw_isRadiusHalfHeight, false);
            stroke = ta.getDimensionPixelSize(R.styleable.RoundWidget_rw_strokeWidth, 0);
            strokeColor = ta.getColor(R.styleable.RoundWidget_rw_strokeColor, 0);
            if (ta.hasValue(R.styleable.RoundWidget_rw_backgroundColor)) {
                view.setBackgroundColor(ta.getColor(R.styleable.RoundWidget_rw_backgroundColor, 0));
            }
            ta.recycle();
        }
        cornerRadius = radius;
        radiusHalfHeight = halfHeight;
        strokeWidth = stroke;
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(stroke);
        strokePaint.setColor(strokeColor);
        // Layouts skip draw() unless they draw themselves; the clip and stroke live there.
        view.setWillNotDraw(false);
    }

    private float radius(int w, int h) {
        return radiusHalfHeight ? Math.min(w, h) / 2f : cornerRadius;
    }

    void onSizeChanged(int w, int h) {
        clipPath.reset();
        float r = radius(w, h);
        rect.set(0, 0, w, h);
        clipPath.addRoundRect(rect, r, r, Path.Direction.CW);
    }

    /**
     * @return the save count to hand to {@link #afterDraw(Canvas, int)}, or -1 when nothing is
     * clipped
     */
    int beforeDraw(Canvas canvas) {
        if (radius(view.getWidth(), view.getHeight()) <= 0) {
            return -1;
        }
        int count = canvas.save();
        canvas.clipPath(clipPath);
        return count;
    }

    void afterDraw(Canvas canvas, int saveCount) {
        if (saveCount >= 0) {
            canvas.restoreToCount(saveCount);
        }
        if (strokeWidth > 0) {
            float half = strokeWidth / 2f;
            float r = Math.max(0, radius(view.getWidth(), view.getHeight()) - half);
            rect.set(half, half, view.getWidth() - half, view.getHeight() - half);
            canvas.drawRoundRect(rect, r, r, strokePaint);
        }
    }
}
