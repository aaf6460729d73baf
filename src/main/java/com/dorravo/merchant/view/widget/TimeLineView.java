/*
 * Draws a horizontal bar of time slots from a list of Tech.Time, colouring each slot by its
 * status, with numeric labels under the bar. Slots come in pairs, with a divider gap after each
 * pair. onMeasure works out the slot width from the list size and the view width, and fixes the
 * height to the bar plus one line of text. setTimes replaces the list and triggers both measuring
 * and drawing.
 */
package com.dorravo.merchant.view.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.evdavio.baselibrary.utils.DisplayUtils;
import com.dorravo.merchant.R;
import com.dorravo.merchant.bean.Tech;

import java.util.ArrayList;
import java.util.List;

public class TimeLineView extends View {

    /**
     * Converted once from dp to pixels: a 1 dp gap between pairs, 5 dp of side padding and a 9 dp
     * bar.
     */
    private int divider = (int) DisplayUtils.dp2px(1);
    private int padding = (int) DisplayUtils.dp2px(5);
    private int itemHeight = (int) DisplayUtils.dp2px(9);
    private int itemWidth;
    private Paint busyPaint;
    private Paint bookedPaint;
    private Paint normPaint;
    private List<Tech.Time> times = new ArrayList<>();
    private Paint mTextPaint;
    /**
     * Full line height from the font metrics (bottom - top), reserved under the bar for the
     * labels.
     */
    private int mTextHeight;

    public TimeLineView(Context context) {
        super(context);
        initView();
    }

    public TimeLineView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public TimeLineView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();

    }

    public TimeLineView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView();

    }

    private void initView() {
        normPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        normPaint.setColor(ContextCompat.getColor(getContext(), R.color.color_e1e1e1));

        busyPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        busyPaint.setColor(ContextCompat.getColor(getContext(), R.color.colorPrimaryTransparent));

        bookedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        bookedPaint.setColor(ContextCompat.getColor(getContext(), R.color.colorPrimary));

        mTextPaint = new Paint();
        mTextPaint.setColor(ContextCompat.getColor(getContext(), R.color.color_333333));
        mTextPaint.setAntiAlias(true);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mTextPaint.setTextSize(DisplayUtils.sp2px(getContext(), 9));
        final Paint.FontMetricsInt fm = mTextPaint.getFontMetricsInt();
        mTextHeight = fm.bottom - fm.top;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // times.size() / 2 - 1 counts the gaps between pairs. For example, width 300, padding 10,
        // divider 2 and 48 slots gives (300 - 20 - 46) / 48 = 4 px per slot, and integer division
        // drops the remainder.
        int width = getMeasuredWidth();
        // no slots yet: avoid dividing by zero
        itemWidth = times.isEmpty() ? 0
                : (width - padding * 2 - divider * (times.size() / 2 - 1)) / times.size();
        // The height spec is ignored; the height is always the bar plus one line of text.
        setMeasuredDimension(width, itemHeight + mTextHeight);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // 在这个之后所有的绘制都会在这个图层上
        int sc = canvas.saveLayer(0, 0, canvas.getWidth(), canvas.getHeight(), null, Canvas
                .ALL_SAVE_FLAG);
        for (int i = 0; i < times.size(); i++) {
            // Slot i starts after i slots and one divider for each completed pair, e.g. i = 5
            // starts at padding + 5w + 2 dividers, so slots 4 and 5 sit together.
            int backgroundLeft = padding + i * itemWidth + divider * (i / 2);
            int backgroundRight = backgroundLeft + itemWidth;
            int backgroundBottom = itemHeight;
            // Status 1 is drawn with busyPaint, status 2 with bookedPaint, and any other value
            // with normPaint.
            if (times.get(i).getStatus() == 1) {
                canvas.drawRect(backgroundLeft, 0, backgroundRight, backgroundBottom, busyPaint);
            } else if (times.get(i).getStatus() == 2) {
                canvas.drawRect(backgroundLeft, 0, backgroundRight, backgroundBottom, bookedPaint);
            } else {
                canvas.drawRect(backgroundLeft, 0, backgroundRight, backgroundBottom, normPaint);
            }

            // Every fourth slot gets the label i / 2, centred on its left edge because the text is
            // aligned CENTER, e.g. slots 0, 4 and 8 show 0, 2 and 4.
            if (i % 4 == 0) {
                canvas.drawText(String.valueOf(i / 2), backgroundLeft,
                        itemHeight + mTextHeight, mTextPaint);
            }
            // The last slot also gets (i + 1) / 2 at its right edge, e.g. 48 slots end with 24.
            if (i == times.size() - 1) {
                canvas.drawText(String.valueOf((i + 1) / 2), backgroundRight,
                        itemHeight + mTextHeight, mTextPaint);
            }
        }

        // 将之前在canvas上绘制的内容一次性绘制在canvas上
        canvas.restoreToCount(sc);
    }

    /**
     * Stores the given list itself rather than a copy, then measures again (the slot width depends
     * on the list's size) and redraws.
     */
    public void setTimes(List<Tech.Time> times) {
        this.times = times;
        requestLayout();
        invalidate();
    }
}
