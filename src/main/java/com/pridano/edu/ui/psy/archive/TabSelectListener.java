/*
 * Moves the archive pager to the page at a newly selected tab's position, with smooth scrolling.
 * Unselectable, reselect and deselect events do nothing. Together with PageChangeListener, it
 * keeps tabs and pages in step in both directions.
 */
package com.pridano.edu.ui.psy.archive;

import android.support.v4.view.ViewPager;
import android.ui.tab.TabBar;

class TabSelectListener implements TabBar.TabListener<TabBar.TabData, Object> {
    final PsyArchiveFragment fragment;

    TabSelectListener(PsyArchiveFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onTabSelected(TabBar.Tab<TabBar.TabData, Object> tab, boolean selected, TabBar.TabData reselect) {
        // The pager moves only when the event reports a selection, and only if the fragment's
        // pager is set.
        if (selected) {
            ViewPager viewPager = fragment.viewPager;
            if (null != viewPager) {
                viewPager.setCurrentItem(tab.getPosition(), true);
            }
        }
    }

    @Override
    public void onTabUnselectable(TabBar.Tab<TabBar.TabData, Object> tab, boolean reselect, TabBar.TabData select) {

    }

    @Override
    public void onTabReselected(TabBar.Tab<TabBar.TabData, Object> tab, boolean reselect, TabBar.TabData select) {

    }

    @Override
    public void onTabDeselected(TabBar.Tab<TabBar.TabData, Object> tab, boolean select, TabBar.TabData deselect) {

    }
}
