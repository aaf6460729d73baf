/*
 * setAdapter registers changeAdapter as the adapter's data-change listener, so every
 * notifyDataChanged() removes all children and asks the adapter for a fresh view per item; a null
 * adapter leaves the layout empty.
 */
package com.evdavio.baselibrary.widget.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * 标签流式布局：标签 View 由 {@link TagAdapter} 提供，数据变化时整体重建。
 */
public class TagFlowLayout extends FlowLayout {

    private TagAdapter<?> mTagAdapter;

    public TagFlowLayout(Context context) {
        super(context);
    }

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TagFlowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Shows the adapter's tags, replacing any shown before, and follows its notifyDataChanged().
     */
    public void setAdapter(TagAdapter<?> adapter) {
        // Detach the previous adapter so its later notifyDataChanged() calls no longer rebuild
        // this layout.
        if (mTagAdapter != null && mTagAdapter != adapter) {
            mTagAdapter.setOnDataChangedListener(null);
        }
        mTagAdapter = adapter;
        if (adapter != null) {
            adapter.setOnDataChangedListener(this::changeAdapter);
        }
        changeAdapter();
    }

    private void changeAdapter() {
        removeAllViews();
        if (mTagAdapter != null) {
            addTags(mTagAdapter);
        }
    }

    /**
     * Generic so each item and its getView call share one type; a null view is skipped, leaving
     * fewer children than items.
     */
    private <T> void addTags(TagAdapter<T> adapter) {
        for (int i = 0; i < adapter.getCount(); i++) {
            View tagView = adapter.getView(this, i, adapter.getItem(i));
            if (tagView != null) {
                addView(tagView);
            }
        }
    }
}
