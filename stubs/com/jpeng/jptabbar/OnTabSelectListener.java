// Stand-in for JPTabBar (not served here): told before and after a tab of the bar is selected.
package com.jpeng.jptabbar;

public interface OnTabSelectListener {
    void onTabSelect(int index);

    /** Returns true to stop the tap from selecting the tab. */
    boolean onInterruptSelect(int index);
}
