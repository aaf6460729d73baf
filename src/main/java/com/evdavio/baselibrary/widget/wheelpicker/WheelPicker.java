package com.evdavio.baselibrary.widget.wheelpicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.Scroller;

import java.util.ArrayList;
import java.util.List;

/**
 * 滚轮选择器：竖直滚动的一列文字，选中项停在中间两条分割线之间。
 * <p>
 * The wheel keeps a scroll offset in pixels: item i sits under the centre line when the offset is
 * i * itemHeight. Dragging moves the offset, a fling runs a Scroller whose end is snapped to an
 * item, and a tap on a row above or below the centre scrolls that row to the centre.
 */
public class WheelPicker extends View {

    public static final int SCROLL_STATE_IDLE = 0;
    public static final int SCROLL_STATE_DRAGGING = 1;
    public static final int SCROLL_STATE_SCROLLING = 2;

    /**
     * Rows shown at once, the selected one in the middle. Odd, so the centre is a row.
     */
    private static final int VISIBLE_ITEM_COUNT = 5;
    private static final int TEXT_SIZE_SP = 16;
    private static final int ITEM_SPACE_DP = 16;
    private static final int TEXT_COLOR = 0xFF999999;
    private static final int SELECTED_TEXT_COLOR = 0xFF333333;
    private static final int DIVIDER_COLOR = 0xFFDDDDDD;
    private static final int SNAP_DURATION = 250;

    private final List<String> data = new ArrayList<>();
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint dividerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Scroller scroller;
    private VelocityTracker velocityTracker;
    private final int touchSlop;
    private final int minFlingVelocity;
    private final int maxFlingVelocity;

    private int itemHeight;
    private int maxTextWidth;
    /**
     * Scroll offset in px, between 0 and (size - 1) * itemHeight.
     */
    private int offset;
    /**
     * The last position the wheel settled on, the one reported to the listener.
     */
    private int selectedPosition;
    private int scrollState = SCROLL_STATE_IDLE;
    private float downY;
    private float lastY;
    private boolean dragging;
    /**
     * A touch that stopped a running scroll is not a tap on a row.
     */
    private boolean stoppedScrollOnDown;

    private OnWheelChangeListener onWheelChangeListener;

    private final Runnable scrollRunnable = new Runnable() {
        @Override
        public void run() {
            if (scroller.computeScrollOffset()) {
                setOffset(scroller.getCurrY());
                postOnAnimation(this);
            } else {
                setOffset(scroller.getFinalY());
                settle();
            }
        }
    };

    public WheelPicker(Context context) {
        this(context, null);
    }

    public WheelPicker(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WheelPicker(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, TEXT_SIZE_SP,
                getResources().getDisplayMetrics()));
        dividerPaint.setColor(DIVIDER_COLOR);
        dividerPaint.setStrokeWidth(Math.max(1f, getResources().getDisplayMetrics().density));

        Paint.FontMetricsInt fm = textPaint.getFontMetricsInt();
        int space = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, ITEM_SPACE_DP,
                getResources().getDisplayMetrics());
        itemHeight = Math.max(1, fm.descent - fm.ascent + space);

        scroller = new Scroller(context);
        ViewConfiguration vc = ViewConfiguration.get(context);
        touchSlop = vc.getScaledTouchSlop();
        minFlingVelocity = vc.getScaledMinimumFlingVelocity();
        maxFlingVelocity = vc.getScaledMaximumFlingVelocity();
    }

    public interface OnWheelChangeListener {
        /**
         * @param offset the wheel's scroll offset in px, item i centred at i * item height
         */
        void onWheelScrolled(int offset);

        /**
         * Called when the wheel comes to rest on another item after a drag, a fling, a tap or an
         * animated {@link #setSelectedItemPosition(int, boolean)}.
         */
        void onWheelSelected(int position);

        /**
         * @param state one of SCROLL_STATE_IDLE, SCROLL_STATE_DRAGGING, SCROLL_STATE_SCROLLING
         */
        void onWheelScrollStateChanged(int state);
    }

    public void setOnWheelChangeListener(OnWheelChangeListener listener) {
        this.onWheelChangeListener = listener;
    }

    /**
     * Replaces the rows. The selected position is kept where it still exists and otherwise moved
     * to the last row; no selection is reported.
     */
    public void setData(List<String> list) {
        stopScrolling();
        data.clear();
        if (list != null) {
            data.addAll(list);
        }
        maxTextWidth = 0;
        for (String s : data) {
            if (s != null) {
                maxTextWidth = Math.max(maxTextWidth, (int) Math.ceil(textPaint.measureText(s)));
            }
        }
        selectedPosition = clampPosition(selectedPosition);
        offset = selectedPosition * itemHeight;
        requestLayout();
        invalidate();
    }

    public List<String> getData() {
        return data;
    }

    public void setSelectedItemPosition(int position) {
        setSelectedItemPosition(position, true);
    }

    /**
     * Moves the wheel to the given row. Without animation it jumps there at once and reports
     * nothing; with animation it scrolls there and reports the row once it comes to rest.
     */
    public void setSelectedItemPosition(int position, boolean animated) {
        stopScrolling();
        position = clampPosition(position);
        if (animated && data.size() > 0) {
            startSnap(position);
        } else {
            selectedPosition = position;
            setOffset(position * itemHeight);
        }
    }

    /**
     * The row under the centre line (the settled row when idle); 0 when there is no data.
     */
    public int getCurrentItemPosition() {
        if (data.isEmpty()) {
            return 0;
        }
        return clampPosition(Math.round(offset / (float) itemHeight));
    }

    private int clampPosition(int position) {
        if (data.isEmpty()) {
            return 0;
        }
        return Math.max(0, Math.min(position, data.size() - 1));
    }

    private int maxOffset() {
        return Math.max(0, (data.size() - 1) * itemHeight);
    }

    private void setOffset(int newOffset) {
        newOffset = Math.max(0, Math.min(newOffset, maxOffset()));
        if (newOffset != offset) {
            offset = newOffset;
            if (onWheelChangeListener != null) {
                onWheelChangeListener.onWheelScrolled(offset);
            }
            invalidate();
        }
    }

    private void setScrollState(int state) {
        if (scrollState != state) {
            scrollState = state;
            if (onWheelChangeListener != null) {
                onWheelChangeListener.onWheelScrollStateChanged(state);
            }
        }
    }

    private void stopScrolling() {
        removeCallbacks(scrollRunnable);
        if (!scroller.isFinished()) {
            scroller.forceFinished(true);
        }
        setScrollState(SCROLL_STATE_IDLE);
    }

    private void startSnap(int position) {
        int target = position * itemHeight;
        if (target == offset) {
            settle();
            return;
        }
        scroller.startScroll(0, offset, 0, target - offset, SNAP_DURATION);
        setScrollState(SCROLL_STATE_SCROLLING);
        postOnAnimation(scrollRunnable);
    }

    private void fling(int velocityY) {
        scroller.fling(0, offset, 0, -velocityY, 0, 0, 0, maxOffset());
        int end = clampPosition(Math.round(scroller.getFinalY() / (float) itemHeight)) * itemHeight;
        scroller.setFinalY(end);
        setScrollState(SCROLL_STATE_SCROLLING);
        postOnAnimation(scrollRunnable);
    }

    /**
     * The wheel has stopped: line it up on the nearest row and report it if it changed.
     */
    private void settle() {
        int position = getCurrentItemPosition();
        setOffset(position * itemHeight);
        setScrollState(SCROLL_STATE_IDLE);
        if (!data.isEmpty() && position != selectedPosition) {
            selectedPosition = position;
            if (onWheelChangeListener != null) {
                onWheelChangeListener.onWheelSelected(position);
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = maxTextWidth + getPaddingLeft() + getPaddingRight();
        int height = itemHeight * VISIBLE_ITEM_COUNT + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(Math.max(width, getSuggestedMinimumWidth()), widthMeasureSpec),
                resolveSize(Math.max(height, getSuggestedMinimumHeight()), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int contentTop = getPaddingTop();
        int contentBottom = getHeight() - getPaddingBottom();
        float centerX = (getPaddingLeft() + getWidth() - getPaddingRight()) / 2f;
        float centerY = (contentTop + contentBottom) / 2f;
        float halfSpan = Math.max(1f, (contentBottom - contentTop) / 2f);

        canvas.drawLine(getPaddingLeft(), centerY - itemHeight / 2f,
                getWidth() - getPaddingRight(), centerY - itemHeight / 2f, dividerPaint);
        canvas.drawLine(getPaddingLeft(), centerY + itemHeight / 2f,
                getWidth() - getPaddingRight(), centerY + itemHeight / 2f, dividerPaint);

        if (data.isEmpty()) {
            return;
        }
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        float baselineShift = -(fm.ascent + fm.descent) / 2f;
        int centre = getCurrentItemPosition();
        int reach = (int) Math.ceil(halfSpan / itemHeight) + 1;
        canvas.save();
        canvas.clipRect(getPaddingLeft(), contentTop, getWidth() - getPaddingRight(), contentBottom);
        for (int i = Math.max(0, centre - reach); i <= Math.min(data.size() - 1, centre + reach); i++) {
            String text = data.get(i);
            if (text == null) {
                continue;
            }
            float itemCenterY = centerY + i * itemHeight - offset;
            float distance = Math.abs(itemCenterY - centerY);
            if (distance < itemHeight / 2f) {
                textPaint.setColor(SELECTED_TEXT_COLOR);
            } else {
                // Rows fade out towards the top and bottom edges.
                float fraction = Math.max(0f, 1f - distance / (halfSpan + itemHeight / 2f));
                int alpha = (int) (Color.alpha(TEXT_COLOR) * (0.3f + 0.7f * fraction));
                textPaint.setColor((TEXT_COLOR & 0x00FFFFFF) | (alpha << 24));
            }
            canvas.drawText(text, centerX, itemCenterY + baselineShift, textPaint);
        }
        canvas.restore();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled() || data.isEmpty()) {
            return super.onTouchEvent(event);
        }
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                stoppedScrollOnDown = scrollState == SCROLL_STATE_SCROLLING;
                stopScrolling();
                downY = event.getY();
                lastY = downY;
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float y = event.getY();
                if (!dragging && Math.abs(y - downY) > touchSlop) {
                    dragging = true;
                    setScrollState(SCROLL_STATE_DRAGGING);
                }
                if (dragging) {
                    setOffset(offset - Math.round(y - lastY));
                    lastY = y;
                }
                break;
            case MotionEvent.ACTION_UP:
                if (dragging) {
                    velocityTracker.computeCurrentVelocity(1000, maxFlingVelocity);
                    int velocityY = (int) velocityTracker.getYVelocity();
                    if (Math.abs(velocityY) > minFlingVelocity) {
                        fling(velocityY);
                    } else {
                        startSnap(getCurrentItemPosition());
                    }
                } else if (stoppedScrollOnDown) {
                    startSnap(getCurrentItemPosition());
                } else {
                    // A tap: bring the tapped row to the centre.
                    float centerY = (getPaddingTop() + getHeight() - getPaddingBottom()) / 2f;
                    int tapped = Math.round((offset + event.getY() - centerY) / itemHeight);
                    startSnap(clampPosition(tapped));
                    performClick();
                }
                releaseTouch();
                break;
            case MotionEvent.ACTION_CANCEL:
                startSnap(getCurrentItemPosition());
                releaseTouch();
                break;
            default:
                break;
        }
        return true;
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    private void releaseTouch() {
        dragging = false;
        if (velocityTracker != null) {
            velocityTracker.recycle();
            velocityTracker = null;
        }
        if (getParent() != null) {
            getParent().requestDisallowInterceptTouchEvent(false);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // A scroll cut short by detaching still ends on a row.
        if (scrollState == SCROLL_STATE_SCROLLING) {
            removeCallbacks(scrollRunnable);
            scroller.forceFinished(true);
            settle();
        }
    }
}
