/*
 * Stand-in for the SimpleRatingBar library (com.willy.ratingbar), which no registry reachable from
 * this build serves. Written from the app's callers only: a read-out of a score as a row of stars
 * (5 by default), each star filled to the part of the rating it covers (4.5 shows four full
 * stars and a half). Stars are drawn as canvas paths, so no image resources are needed. The XML
 * attributes android:numStars and android:rating are honoured.
 */
package com.willy.ratingbar;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

public class ScaleRatingBar extends View {

    private static final int FILLED_COLOR = 0xFFFFB400;
    private static final int EMPTY_COLOR = 0xFFDDDDDD;

    private int mNumStars = 5;
    private float mRating;
    private final float mDefaultStarSize;
    private final float mStarSpacing;

    private final Paint mFilledPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mEmptyPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mStarPath = new Path();
    private float mPathSize = -1f;

    public ScaleRatingBar(Context context) {
        this(context, null);
    }

    public ScaleRatingBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ScaleRatingBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = context.getResources().getDisplayMetrics().density;
        mDefaultStarSize = 16 * density;
        mStarSpacing = 3 * density;
        mFilledPaint.setColor(FILLED_COLOR);
        mFilledPaint.setStyle(Paint.Style.FILL);
        mEmptyPaint.setColor(EMPTY_COLOR);
        mEmptyPaint.setStyle(Paint.Style.FILL);
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.numStars});
            mNumStars = Math.max(1, a.getInt(0, mNumStars));
            a.recycle();
            a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.rating});
            mRating = clamp(a.getFloat(0, 0f));
            a.recycle();
        }
    }

    /** Shows the given rating, kept between 0 and the number of stars. */
    public void setRating(float rating) {
        float clamped = clamp(rating);
        if (clamped != mRating) {
            mRating = clamped;
            invalidate();
        }
    }

    public float getRating() {
        return mRating;
    }

    private float clamp(float rating) {
        if (Float.isNaN(rating) || rating < 0f) {
            return 0f;
        }
        return Math.min(rating, mNumStars);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int wantWidth = (int) Math.ceil(mNumStars * mDefaultStarSize + (mNumStars - 1) * mStarSpacing)
                + getPaddingLeft() + getPaddingRight();
        int wantHeight = (int) Math.ceil(mDefaultStarSize) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(wantWidth, widthMeasureSpec), resolveSize(wantHeight, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float availableWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        float availableHeight = getHeight() - getPaddingTop() - getPaddingBottom();
        float size = Math.min(availableHeight, (availableWidth - (mNumStars - 1) * mStarSpacing) / mNumStars);
        if (size <= 0) {
            return;
        }
        buildStar(size);
        float top = getPaddingTop() + (availableHeight - size) / 2f;
        for (int i = 0; i < mNumStars; i++) {
            float left = getPaddingLeft() + i * (size + mStarSpacing);
            float fill = Math.max(0f, Math.min(1f, mRating - i));
            canvas.save();
            canvas.translate(left, top);
            canvas.drawPath(mStarPath, mEmptyPaint);
            if (fill > 0f) {
                canvas.clipRect(0f, 0f, size * fill, size);
                canvas.drawPath(mStarPath, mFilledPaint);
            }
            canvas.restore();
        }
    }

    /** A five-pointed star filling a size x size square, point up. */
    private void buildStar(float size) {
        if (size == mPathSize) {
            return;
        }
        mPathSize = size;
        mStarPath.reset();
        float outer = size / 2f;
        float inner = outer * 0.382f;
        float cx = size / 2f;
        float cy = size / 2f + outer * 0.1f;
        for (int i = 0; i < 10; i++) {
            double angle = Math.toRadians(-90 + i * 36);
            float r = (i % 2 == 0) ? outer : inner;
            float x = cx + (float) (r * Math.cos(angle));
            float y = cy + (float) (r * Math.sin(angle));
            if (i == 0) {
                mStarPath.moveTo(x, y);
            } else {
                mStarPath.lineTo(x, y);
            }
        }
        mStarPath.close();
    }
}
