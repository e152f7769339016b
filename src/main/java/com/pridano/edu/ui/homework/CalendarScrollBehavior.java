/*
 * Stops the calendar app bar from taking part in nested scrolling once it is fully collapsed,
 * using the same collapse test as CalendarCanDragBehavior on the offset that AppBarOffsetListener
 * records.
 */
package com.pridano.edu.ui.homework;

import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.view.ViewCompat;
import android.view.View;

class CalendarScrollBehavior extends AppBarLayout.Behavior {

    final HomeworkFragment fragment;

    CalendarScrollBehavior(HomeworkFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onNestedScroll(CoordinatorLayout coordinatorLayout, AppBarLayout abl, View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed) {
        // 日历已完全折叠时，不再处理嵌套滚动
        if (fragment.verticalOffset <= -(fragment.collapsingCalendarView.getHeight() - ViewCompat.getMinimumHeight(fragment.collapsingCalendarView))) {
            // Returning before super means leftover scroll from the list is not applied to the
            // bar, so a collapsed calendar is not pulled open again by that scroll.
            return;
        }
        super.onNestedScroll(coordinatorLayout, abl, target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed);
    }
}
