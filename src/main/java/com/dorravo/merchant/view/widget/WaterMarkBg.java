package com.dorravo.merchant.view.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;

import java.util.ArrayList;
import java.util.List;

/**
 * A watermark background: the given lines of text, turned by the given angle and repeated over the
 * whole bounds in semi-transparent grey, with every other row shifted by half a step. Nothing else
 * is painted, so whatever lies below stays visible (the licence dialog lays it over the image).
 */
public class WaterMarkBg extends Drawable {

    /** Grey at about 40% opacity. */
    private static final int MARK_COLOR = Color.argb(0x66, 0x99, 0x99, 0x99);

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final List<String> labels;
    private final int degrees;

    /**
     * @param labels     the lines of one mark, drawn one under the other
     * @param degrees    rotation of the marks, negative turns them counter-clockwise (e.g. -30)
     * @param fontSizeSp text size in sp
     */
    public WaterMarkBg(Context context, List<String> labels, int degrees, int fontSizeSp) {
        this.labels = labels == null ? new ArrayList<>() : new ArrayList<>(labels);
        this.degrees = degrees;
        paint.setColor(MARK_COLOR);
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, fontSizeSp,
                context.getResources().getDisplayMetrics()));
    }

    @Override
    public void draw(Canvas canvas) {
        Rect bounds = getBounds();
        int width = bounds.width();
        int height = bounds.height();
        float textSize = paint.getTextSize();
        if (width <= 0 || height <= 0 || labels.isEmpty() || textSize <= 0) {
            return;
        }
        Paint.FontMetrics metrics = paint.getFontMetrics();
        // The text size bounds the line height from below, so the steps never shrink to nothing.
        float lineHeight = Math.max(metrics.descent - metrics.ascent, textSize);
        float textWidth = 0;
        for (String label : labels) {
            if (label != null) {
                textWidth = Math.max(textWidth, paint.measureText(label));
            }
        }
        // One mark plus a gap of two text sizes each way.
        float stepX = Math.max(textWidth, textSize) + textSize * 2;
        float stepY = lineHeight * labels.size() + textSize * 2;

        canvas.save();
        canvas.translate(bounds.left, bounds.top);
        canvas.clipRect(0, 0, width, height);
        canvas.rotate(degrees, width / 2f, height / 2f);
        // After the rotation the bounds fit inside a square as wide as their diagonal, centred on
        // the same point, so tiling that square covers every corner.
        float diagonal = (float) Math.hypot(width, height);
        float startX = (width - diagonal) / 2f;
        float startY = (height - diagonal) / 2f;
        float endX = startX + diagonal;
        float endY = startY + diagonal;
        int row = 0;
        for (float y = startY; y < endY; y += stepY, row++) {
            float shift = row % 2 == 0 ? 0 : stepX / 2f;
            for (float x = startX - shift; x < endX; x += stepX) {
                for (int i = 0; i < labels.size(); i++) {
                    String label = labels.get(i);
                    if (label != null) {
                        canvas.drawText(label, x, y - metrics.ascent + i * lineHeight, paint);
                    }
                }
            }
        }
        canvas.restore();
    }

    @Override
    public void setAlpha(int alpha) {
        // Scales the grey's own transparency rather than replacing it.
        paint.setAlpha(Color.alpha(MARK_COLOR) * alpha / 255);
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
