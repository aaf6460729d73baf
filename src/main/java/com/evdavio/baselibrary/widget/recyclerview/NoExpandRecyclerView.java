/*
 * Replaces the height spec from the parent, so the list's height follows its items rather than the
 * space it is offered.
 */
package com.evdavio.baselibrary.widget.recyclerview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 以足够大的 AT_MOST 高度测量，使内容全部展开
 */
public class NoExpandRecyclerView extends RecyclerView {
    public NoExpandRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NoExpandRecyclerView(Context context) {
        super(context);
    }

    public NoExpandRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void onMeasure(int widthSpec, int heightSpec) {

        int expandSpec = MeasureSpec.makeMeasureSpec(
                //预先定一个比较大的数
                Integer.MAX_VALUE >> 2,
                // 最多为该值
                MeasureSpec.AT_MOST
        );

        // Width is passed through unchanged; only the height spec is replaced.
        super.onMeasure(widthSpec, expandSpec);
    }
}
