/*
 * getItemOffsets reserves room for each line and onDraw paints it, both deciding per adapter
 * position through hasLineBefore and hasLineAfter, so a painted line fills the space reserved for
 * it. The Builder collects the settings and the private constructor copies them, so one Builder
 * can produce several decorations.
 */
package com.evdavio.baselibrary.widget.recyclerview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 列表分割线：在相邻两项之间画一条指定颜色和厚度的线（透明色即为间距）。
 * <p>
 * Mode 0 is for vertical lists (lines under the items), mode 1 for horizontal lists (lines to
 * the right of the items). By default lines only go between items; firstLineVisible adds one
 * before the first item and lastLineVisible one after the last.
 */
public class RecyclerViewDecoration extends RecyclerView.ItemDecoration {

    public static final int MODE_VERTICAL = 0;
    public static final int MODE_HORIZONTAL = 1;

    private final int mode;
    private final int thickness;
    private final boolean firstLineVisible;
    private final boolean lastLineVisible;
    /**
     * Lines are drawn as filled rectangles in the Builder's colour.
     */
    private final Paint paint = new Paint();

    private RecyclerViewDecoration(Builder builder) {
        mode = builder.mode;
        thickness = builder.thickness;
        firstLineVisible = builder.firstLineVisible;
        lastLineVisible = builder.lastLineVisible;
        paint.setColor(builder.color);
        paint.setStyle(Paint.Style.FILL);
    }

    private boolean hasLineBefore(int position) {
        return position == 0 && firstLineVisible;
    }

    /**
     * Every item but the last gets a line after it; e.g. with 3 items and no flags, positions 0
     * and 1 get one and position 2 none, unless lastLineVisible is set.
     */
    private boolean hasLineAfter(int position, int itemCount) {
        return position < itemCount - 1 || lastLineVisible;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        // Cleared first so the NO_POSITION case, such as an item being removed, reserves nothing.
        outRect.setEmpty();
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        // The total comes from the State, not from the attached children, which are only those on
        // screen, so the last item is recognised while others are scrolled off.
        int itemCount = state.getItemCount();
        int before = hasLineBefore(position) ? thickness : 0;
        int after = hasLineAfter(position, itemCount) ? thickness : 0;
        // Any mode other than 1 is handled as vertical.
        if (mode == MODE_HORIZONTAL) {
            outRect.set(before, 0, after, 0);
        } else {
            outRect.set(0, before, 0, after);
        }
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // Nothing is painted for a fully transparent colour or non-positive thickness, but
        // getItemOffsets still reserves the space, which turns a transparent line into plain
        // spacing.
        if (thickness <= 0 || Color.alpha(paint.getColor()) == 0) {
            return;
        }
        int itemCount = state.getItemCount();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position == RecyclerView.NO_POSITION) {
                continue;
            }
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
            // Translation is added so lines move with items during item animations.
            float tx = child.getTranslationX();
            float ty = child.getTranslationY();
            if (mode == MODE_HORIZONTAL) {
                // The vertical line spans the child's height including its margins; the reserved
                // space lies outside the margins, so each line starts at the margin edge.
                float top = child.getTop() - lp.topMargin + ty;
                float bottom = child.getBottom() + lp.bottomMargin + ty;
                if (hasLineBefore(position)) {
                    float right = child.getLeft() - lp.leftMargin + tx;
                    c.drawRect(right - thickness, top, right, bottom, paint);
                }
                if (hasLineAfter(position, itemCount)) {
                    float left = child.getRight() + lp.rightMargin + tx;
                    c.drawRect(left, top, left + thickness, bottom, paint);
                }
            } else {
                // Horizontal lines span the RecyclerView's width inside its padding, not just the
                // child's width.
                float left = parent.getPaddingLeft();
                float right = parent.getWidth() - parent.getPaddingRight();
                if (hasLineBefore(position)) {
                    float bottom = child.getTop() - lp.topMargin + ty;
                    c.drawRect(left, bottom - thickness, right, bottom, paint);
                }
                if (hasLineAfter(position, itemCount)) {
                    float top = child.getBottom() + lp.bottomMargin + ty;
                    c.drawRect(left, top, right, top + thickness, paint);
                }
            }
        }
    }

    public static class Builder {
        private int mode = MODE_VERTICAL;
        private int color = 0xFFDDDDDD;
        private int thickness;
        private boolean firstLineVisible;
        private boolean lastLineVisible;

        /**
         * The context gives the default thickness of 1dp.
         */
        public Builder(Context context) {
            // 1 dp in px, rounded and at least 1: density 2.75 gives 3 px, 0.75 gives 1 px.
            thickness = Math.max(1, Math.round(context.getResources().getDisplayMetrics().density));
        }

        /**
         * @param mode 0 for a vertical list (horizontal lines), 1 for a horizontal list
         */
        public Builder mode(int mode) {
            this.mode = mode;
            return this;
        }

        public Builder color(int color) {
            this.color = color;
            return this;
        }

        /**
         * @param thickness line thickness in px
         */
        public Builder thickness(int thickness) {
            this.thickness = thickness;
            return this;
        }

        public Builder firstLineVisible(boolean visible) {
            this.firstLineVisible = visible;
            return this;
        }

        public Builder lastLineVisible(boolean visible) {
            this.lastLineVisible = visible;
            return this;
        }

        public RecyclerViewDecoration create() {
            return new RecyclerViewDecoration(this);
        }
    }
}
