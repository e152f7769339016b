/*
 * Keeps the tab bar in step with swipes in the archive pager by selecting the tab at each newly
 * selected page. Scroll progress and scroll state changes are ignored.
 */
package com.pridano.edu.ui.psy.archive;

import android.support.v4.view.ViewPager;

class PageChangeListener implements ViewPager.OnPageChangeListener {
    final PsyArchiveFragment fragment;

    PageChangeListener(PsyArchiveFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // If tabBar is unset, a page change is still accepted but is not mirrored on the tabs.
        if (null != fragment.tabBar) {
            fragment.tabBar.selectTabAt(position, false);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
