/*
 * Stores each app bar vertical offset into the fragment's pendingMode field, which the collapse
 * checks compare with the collapsed limit. The offset is 0 when expanded and negative while
 * collapsing.
 */
package com.pridano.edu.ui.schedule;

import android.support.design.widget.AppBarLayout;

class OffsetChangeListener implements AppBarLayout.OnOffsetChangedListener {

    final ScheduleFragment fragment;

    OffsetChangeListener(ScheduleFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        fragment.pendingMode = verticalOffset;
    }
}
