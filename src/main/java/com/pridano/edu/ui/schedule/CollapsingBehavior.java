/*
 * App bar behaviour that stops passing on nested scroll events once the app bar offset, stored by
 * the offset listener, reaches the collapsed limit. The limit is computed the same way as in the
 * refresh filter: the negative of the calendar's height minus its minimum height. While the offset
 * is above that limit, scrolling is handled as usual.
 */
package com.pridano.edu.ui.schedule;

import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.view.ViewCompat;
import android.view.View;

class CollapsingBehavior extends AppBarLayout.Behavior {

    final ScheduleFragment fragment;

    CollapsingBehavior(ScheduleFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onNestedScroll(CoordinatorLayout coordinatorLayout, AppBarLayout abl, View target,
                                int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed) {
        // Nested scrolling is not passed on once the app bar offset reaches the collapsed limit
        if (fragment.pendingMode <= -(fragment.collapsingCalendarView.getHeight() - ViewCompat.getMinimumHeight(fragment.collapsingCalendarView))) {
            return;
        }

        // Otherwise the default app bar handling applies to this scroll.
        super.onNestedScroll(coordinatorLayout, abl, target,
                dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed);
    }
}
