/*
 * Refresh filter that allows pull-to-refresh only when the app bar offset recorded in the fragment
 * has reached the collapsed limit and the default checks also allow it.
 */
package com.pridano.edu.ui.schedule;

import android.support.v4.view.ViewCompat;
import android.view.View;

import app.widget.refresh.RefreshLayout.RefreshFilter;

class CollapseDragBehavior extends RefreshFilter {

    final ScheduleFragment fragment;

    CollapseDragBehavior(ScheduleFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * For example, a calendar 600px tall with a 100px minimum height gives a limit of -500, so
     * refresh is allowed once the offset is -500 or less.
     */
    @Override
    public boolean canRefresh(View target) {
        // Only allowed once the app bar offset has reached the collapsed limit
        return fragment.pendingMode <= -(fragment.collapsingCalendarView.getHeight() - ViewCompat.getMinimumHeight(fragment.collapsingCalendarView))
                && super.canRefresh(target);
    }
}
