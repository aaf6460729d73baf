/*
 * Stand-in for the MagicIndicator library (net.lucode.hackware.magicindicator), which no registry
 * reachable from this build serves. Written from the app's callers only: lays out one title per
 * adapter item in a row (equal widths in adjust mode, otherwise their own widths in a horizontal
 * scroller), draws the adapter's title backgrounds, and places the indicator under the titles.
 */
package net.lucode.hackware.magicindicator.buildins.commonnavigator;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

import java.util.ArrayList;
import java.util.List;

public class CommonNavigator extends FrameLayout {

    private static final int SCROLL_STATE_IDLE = 0;

    private CommonNavigatorAdapter mAdapter;
    private boolean mAdjustMode;

    private HorizontalScrollView mScrollView;
    private TitleBackLayout mContent;
    private LinearLayout mTitleContainer;
    private IPagerIndicator mIndicator;
    private final List<IPagerTitleView> mTitles = new ArrayList<>();
    private final List<Rect> mTitleBounds = new ArrayList<>();

    private int mSelectedIndex;
    private int mScrollState = SCROLL_STATE_IDLE;
    private int mLastPosition;
    private float mLastOffset;

    private final DataSetObserver mObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            init();
        }
    };

    public CommonNavigator(Context context) {
        super(context);
    }

    public void setAdapter(CommonNavigatorAdapter adapter) {
        if (mAdapter == adapter) {
            return;
        }
        if (mAdapter != null) {
            mAdapter.unregisterDataSetObserver(mObserver);
        }
        mAdapter = adapter;
        if (adapter != null) {
            adapter.registerDataSetObserver(mObserver);
        }
        init();
    }

    public CommonNavigatorAdapter getAdapter() {
        return mAdapter;
    }

    /**
     * In adjust mode the titles share the navigator's width equally; otherwise each keeps its own
     * width and the row scrolls when it is wider than the navigator.
     */
    public void setAdjustMode(boolean adjustMode) {
        if (mAdjustMode == adjustMode) {
            return;
        }
        mAdjustMode = adjustMode;
        if (mAdapter != null) {
            init();
        }
    }

    /** Builds the views from the adapter, keeping the selected index where it still exists. */
    private void init() {
        removeAllViews();
        mTitles.clear();
        mTitleBounds.clear();
        mIndicator = null;
        mScrollView = null;

        Context context = getContext();
        mContent = new TitleBackLayout(context);
        mTitleContainer = new LinearLayout(context);
        mTitleContainer.setOrientation(LinearLayout.HORIZONTAL);
        if (mAdjustMode) {
            addView(mContent, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        } else {
            mScrollView = new HorizontalScrollView(context);
            mScrollView.setHorizontalScrollBarEnabled(false);
            mScrollView.setOverScrollMode(View.OVER_SCROLL_NEVER);
            mScrollView.setFillViewport(true);
            addView(mScrollView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            mScrollView.addView(mContent, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        }

        if (mAdapter != null) {
            int count = mAdapter.getCount();
            int space = mAdapter.getTitleSpace();
            for (int i = 0; i < count; i++) {
                IPagerTitleView title = mAdapter.getTitleView(context, i);
                LinearLayout.LayoutParams lp = mAdjustMode
                        ? new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1f)
                        : new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
                if (i > 0) {
                    lp.leftMargin = space;
                }
                mTitleContainer.addView((View) title, lp);
                mTitles.add(title);
            }
            mIndicator = mAdapter.getIndicator(context);
            if (mIndicator instanceof View) {
                mContent.addView((View) mIndicator,
                        new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            }
            int backRes = mAdapter.getTitleBackViewRes();
            mContent.mTitleBack = backRes != 0 ? context.getResources().getDrawable(backRes, context.getTheme()) : null;
        }
        mContent.addView(mTitleContainer, new LayoutParams(
                mAdjustMode ? LayoutParams.MATCH_PARENT : LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));

        if (!mTitles.isEmpty()) {
            mSelectedIndex = Math.min(Math.max(mSelectedIndex, 0), mTitles.size() - 1);
            int state = mScrollState;
            mScrollState = SCROLL_STATE_IDLE;
            onPageSelected(mSelectedIndex);
            mScrollState = state;
        }
        requestLayout();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (mTitleContainer == null) {
            return;
        }
        mTitleBounds.clear();
        for (int i = 0; i < mTitleContainer.getChildCount(); i++) {
            View title = mTitleContainer.getChildAt(i);
            mTitleBounds.add(new Rect(mTitleContainer.getLeft() + title.getLeft(),
                    mTitleContainer.getTop() + title.getTop(),
                    mTitleContainer.getLeft() + title.getRight(),
                    mTitleContainer.getTop() + title.getBottom()));
        }
        if (mIndicator != null) {
            // This stub hands the indicator plain Rect bounds for each title. The library's
            // CommonNavigator instead passes IPagerIndicator a list of PositionData objects, which
            // also carry each title's content bounds.
            mIndicator.onPositionDataProvide(new ArrayList<>(mTitleBounds));
        }
        scrollToShow(mLastPosition, mLastOffset);
    }

    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        int count = mTitles.size();
        if (count == 0 || position < 0 || position >= count) {
            return;
        }
        if (position == count - 1) {
            positionOffset = 0f;
        }
        mLastPosition = position;
        mLastOffset = positionOffset;
        for (int i = 0; i < count; i++) {
            IPagerTitleView title = mTitles.get(i);
            if (i == position) {
                title.onLeave(i, count, positionOffset);
            } else if (i == position + 1 && positionOffset > 0f) {
                title.onEnter(i, count, positionOffset);
            } else {
                title.onLeave(i, count, 1f);
            }
        }
        if (mIndicator != null) {
            mIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }
        scrollToShow(position, positionOffset);
    }

    /**
     * Marks the title as selected. When the pager is not scrolling (no scroll events will
     * follow) the titles and the indicator move to it at once.
     */
    public void onPageSelected(int position) {
        int count = mTitles.size();
        if (count == 0 || position < 0 || position >= count) {
            return;
        }
        mSelectedIndex = position;
        for (int i = 0; i < count; i++) {
            if (i == position) {
                mTitles.get(i).onSelected(i, count);
            } else {
                mTitles.get(i).onDeselected(i, count);
            }
        }
        if (mIndicator != null) {
            mIndicator.onPageSelected(position);
        }
        if (mScrollState == SCROLL_STATE_IDLE) {
            onPageScrolled(position, 0f, 0);
        }
    }

    public void onPageScrollStateChanged(int state) {
        mScrollState = state;
        if (mIndicator != null) {
            mIndicator.onPageScrollStateChanged(state);
        }
    }

    /** Scrolls a wide title row so that the (interpolated) current title sits in the middle. */
    private void scrollToShow(int position, float offset) {
        if (mScrollView == null || mTitleBounds.isEmpty() || getWidth() == 0) {
            return;
        }
        int last = mTitleBounds.size() - 1;
        Rect current = mTitleBounds.get(Math.min(position, last));
        Rect next = mTitleBounds.get(Math.min(position + 1, last));
        float center = current.exactCenterX() + (next.exactCenterX() - current.exactCenterX()) * offset;
        mScrollView.scrollTo((int) (center - getWidth() / 2f), 0);
    }

    /** The row's frame: draws the adapter's title background behind every title. */
    private static class TitleBackLayout extends FrameLayout {

        Drawable mTitleBack;
        private final Rect mBounds = new Rect();

        TitleBackLayout(Context context) {
            super(context);
        }

        @Override
        protected void dispatchDraw(Canvas canvas) {
            if (mTitleBack != null && getChildCount() > 0) {
                View row = getChildAt(getChildCount() - 1);
                if (row instanceof LinearLayout) {
                    LinearLayout titles = (LinearLayout) row;
                    for (int i = 0; i < titles.getChildCount(); i++) {
                        View title = titles.getChildAt(i);
                        mBounds.set(titles.getLeft() + title.getLeft(), titles.getTop() + title.getTop(),
                                titles.getLeft() + title.getRight(), titles.getTop() + title.getBottom());
                        mTitleBack.setBounds(mBounds);
                        mTitleBack.draw(canvas);
                    }
                }
            }
            super.dispatchDraw(canvas);
        }
    }
}
