/*
 * Draws the 26 letters evenly over the view's height and turns a touch's y position into a letter
 * index. Down and move events report a letter only when the index changes, and up or cancel clear
 * it and report the end. touchedIndex is the shared state that drives both the callbacks and the
 * highlight that onDraw paints. The wanted size comes from the font metrics in onMeasure. Drawing
 * and hit-testing both divide the actual height by 26, so they stay in step whatever size the
 * parent gives.
 */
package com.evdavio.baselibrary.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

/**
 * 字母索引条：竖排 A-Z，手指按下或滑过某个字母时回调该字母，抬起时回调取消。
 */
public class LetterIndexView extends View {

    private static final String[] LETTERS = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J",
            "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z"};
    private static final int TEXT_SIZE_SP = 12;
    private static final int LETTER_SPACE_DP = 4;
    private static final int TEXT_COLOR = 0xFF666666;
    private static final int TOUCHED_TEXT_COLOR = 0xFF333333;
    /**
     * Translucent black, painted over the whole view while a finger is on it.
     */
    private static final int TOUCHED_BACKGROUND = 0x1A000000;

    public interface OnTouchingLetterChangedListener {
        /**
         * The finger went down on, or moved onto, another letter.
         */
        void onHit(String letter);

        /**
         * The finger left the bar (up or cancel).
         */
        void onCancel();
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int letterSpace;
    private OnTouchingLetterChangedListener listener;
    /**
     * Index of the letter under the finger, -1 when not touched.
     */
    private int touchedIndex = -1;

    public LetterIndexView(Context context) {
        this(context, null);
    }

    public LetterIndexView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LetterIndexView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, TEXT_SIZE_SP,
                getResources().getDisplayMetrics()));
        // Spacing in px, truncated to an int: the gap added to each row and to both sides of the
        // widest letter.
        letterSpace = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, LETTER_SPACE_DP,
                getResources().getDisplayMetrics());
    }

    public void setOnTouchingLetterChangedListener(OnTouchingLetterChangedListener listener) {
        this.listener = listener;
    }

    /**
     * Row height for the laid-out view, inside its padding; it is 0 before layout, and hit guards
     * against that case.
     */
    private float letterHeight() {
        return (getHeight() - getPaddingTop() - getPaddingBottom()) / (float) LETTERS.length;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Paint.FontMetricsInt fm = paint.getFontMetricsInt();
        // "W" is taken as the widest letter, so the column fits every letter with letterSpace on
        // each side.
        int width = (int) Math.ceil(paint.measureText("W")) + 2 * letterSpace
                + getPaddingLeft() + getPaddingRight();
        // One text line plus letterSpace per letter; resolveSize then clamps this to what the
        // parent allows, and the rows shrink or grow to match.
        int height = (fm.descent - fm.ascent + letterSpace) * LETTERS.length
                + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (touchedIndex >= 0) {
            canvas.drawColor(TOUCHED_BACKGROUND);
        }
        float itemHeight = letterHeight();
        float centerX = (getPaddingLeft() + getWidth() - getPaddingRight()) / 2f;
        Paint.FontMetrics fm = paint.getFontMetrics();
        // Moves the baseline so the glyph box sits centred on centerY, rather than the baseline
        // sitting there.
        float baselineShift = -(fm.ascent + fm.descent) / 2f;
        for (int i = 0; i < LETTERS.length; i++) {
            boolean touched = i == touchedIndex;
            paint.setColor(touched ? TOUCHED_TEXT_COLOR : TEXT_COLOR);
            paint.setTypeface(touched ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
            float centerY = getPaddingTop() + itemHeight * i + itemHeight / 2f;
            canvas.drawText(LETTERS[i], centerX, centerY + baselineShift, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Stops a scrolling parent from taking over the gesture, so a vertical drag keeps
                // selecting letters until release hands control back.
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                hit(event.getY());
                // Returning true for DOWN is what makes the view receive the MOVE and UP events
                // that follow.
                return true;
            case MotionEvent.ACTION_MOVE:
                hit(event.getY());
                return true;
            case MotionEvent.ACTION_UP:
                // Since this method consumes every event, calling performClick keeps the click
                // listener and accessibility click working.
                performClick();
                release();
                return true;
            case MotionEvent.ACTION_CANCEL:
                release();
                return true;
            // Other actions, such as a second pointer, are consumed but change nothing.
            default:
                return true;
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    /**
     * Reports the letter at y (clamped to the bar) when it differs from the last one reported.
     */
    private void hit(float y) {
        float itemHeight = letterHeight();
        if (itemHeight <= 0) {
            return;
        }
        // Truncation picks the row, e.g. height 520 with no padding gives 20 px rows, so y=45
        // gives index 2 ("C"). y=-10 gives 0 and y=600 gives 30, which is clamped to 25 ("Z").
        int index = (int) ((y - getPaddingTop()) / itemHeight);
        index = Math.max(0, Math.min(index, LETTERS.length - 1));
        // Reporting only on change means a drag inside one row calls onHit once, not for every
        // move event.
        if (index != touchedIndex) {
            touchedIndex = index;
            invalidate();
            if (listener != null) {
                listener.onHit(LETTERS[index]);
            }
        }
    }

    private void release() {
        // Resetting to -1 removes the highlight and lets the next touch report its first letter
        // again, even the same one.
        touchedIndex = -1;
        invalidate();
        if (getParent() != null) {
            getParent().requestDisallowInterceptTouchEvent(false);
        }
        if (listener != null) {
            listener.onCancel();
        }
    }
}
