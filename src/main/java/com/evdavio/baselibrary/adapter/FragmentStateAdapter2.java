/*
 * Serves a ViewPager2 from a fragment list supplied by the caller, one page per entry.
 */
package com.evdavio.baselibrary.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.List;

/**
 * ViewPager2 adapter over a fixed list of fragments, one page each, in list order.
 */
public class FragmentStateAdapter2 extends FragmentStateAdapter {

    private final List<Fragment> fragments;

    public FragmentStateAdapter2(@NonNull FragmentActivity activity, List<Fragment> fragments) {
        super(activity);
        this.fragments = fragments;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // The page at a position is the list's fragment at that index, so the list's order fixes
        // the order of the pages.
        return fragments.get(position);
    }

    @Override
    public int getItemCount() {
        // A null list shows no pages.
        return fragments == null ? 0 : fragments.size();
    }
}
