/*
 * Stand-in for the MagicIndicator library (net.lucode.hackware.magicindicator), which no registry
 * reachable from this build serves. Written from the app's callers only: binds a ViewPager or a
 * ViewPager2 to a MagicIndicator by forwarding the pager's page-change events.
 */
package net.lucode.hackware.magicindicator;

import androidx.viewpager.widget.ViewPager;
import androidx.viewpager2.widget.ViewPager2;

public class ViewPagerHelper {

    private ViewPagerHelper() {
    }

    /**
     * Forwards the pager's events to the indicator and shows the pager's current page at once.
     * Binding the same indicator again replaces its previous binding.
     */
    public static void bind(final MagicIndicator magicIndicator, final ViewPager viewPager) {
        final ViewPager.OnPageChangeListener listener = new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                magicIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                magicIndicator.onPageSelected(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                magicIndicator.onPageScrollStateChanged(state);
            }
        };
        magicIndicator.replacePagerBinding(() -> viewPager.removeOnPageChangeListener(listener));
        viewPager.addOnPageChangeListener(listener);
        magicIndicator.onPageSelected(viewPager.getCurrentItem());
    }

    /**
     * ViewPager2 form of {@link #bind(MagicIndicator, ViewPager)}.
     */
    public static void bind(final MagicIndicator magicIndicator, final ViewPager2 viewPager) {
        final ViewPager2.OnPageChangeCallback callback = new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                magicIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                magicIndicator.onPageSelected(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                magicIndicator.onPageScrollStateChanged(state);
            }
        };
        magicIndicator.replacePagerBinding(() -> viewPager.unregisterOnPageChangeCallback(callback));
        viewPager.registerOnPageChangeCallback(callback);
        magicIndicator.onPageSelected(viewPager.getCurrentItem());
    }
}
