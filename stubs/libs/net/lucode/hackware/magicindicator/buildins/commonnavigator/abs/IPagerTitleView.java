/*
 * Stand-in for the MagicIndicator library (net.lucode.hackware.magicindicator), which no registry
 * reachable from this build serves. Written from the app's callers only.
 */
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

/**
 * A tab title. CommonNavigator tells it when it becomes the selected tab, and how far it is
 * entering or leaving while the pages scroll (0 = not at all, 1 = completely).
 */
public interface IPagerTitleView {

    void onSelected(int index, int totalCount);

    void onDeselected(int index, int totalCount);

    /** The page of this title is scrolling away; leavePercent goes from 0 to 1. */
    void onLeave(int index, int totalCount, float leavePercent);

    /** The page of this title is scrolling in; enterPercent goes from 0 to 1. */
    void onEnter(int index, int totalCount, float enterPercent);
}
