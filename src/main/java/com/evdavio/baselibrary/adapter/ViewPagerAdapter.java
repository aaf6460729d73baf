/*
 * Pager adapter over a prebuilt list of views. Each page is the list's view itself, added to the
 * container when instantiated and removed when destroyed, and a null list counts as zero pages.
 */
package com.evdavio.baselibrary.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

public class ViewPagerAdapter extends PagerAdapter {
    private final List<View> views;


    public ViewPagerAdapter(List<View> views) {
        this.views = views;
    }

    @Override
    public int getCount() {
        return views == null ? 0 : views.size();
    }


    @Override
    public void destroyItem(ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @NonNull
    @Override
    public Object instantiateItem(ViewGroup container, int position) {

        // 直接返回，不做循环。
        try {
            // The modulo keeps the index inside the list. For example, 3 views and position 2 give
            // index 2. Inserting at child index 0 puts the page first in the container.
            container.addView(views.get(position % getCount()), 0);

        } catch (Exception e) {

        }
        // The view itself is returned as the page key, which isViewFromObject compares by
        // identity.
        return views.get(position % getCount());

    }

    //必须重写这个方法，不然当数据添加或者删除的时候，页面不会更新
    @Override
    public int getItemPosition(@NonNull Object object) {
        return POSITION_NONE;
    }

    /**
     * 判断页面视图是否就是instantiateItem返回的对象
     */
    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

}
