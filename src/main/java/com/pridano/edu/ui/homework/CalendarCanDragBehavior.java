/*
 * Allows pull-to-refresh only once the calendar app bar is fully collapsed, and then also requires
 * the base RefreshFilter check.
 */
package com.pridano.edu.ui.homework;

import android.support.v4.view.ViewCompat;
import android.view.View;

import app.widget.refresh.RefreshLayout.RefreshFilter;

class CalendarCanDragBehavior extends RefreshFilter {

    final HomeworkFragment fragment;

    CalendarCanDragBehavior(HomeworkFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Offsets run from 0 when expanded down to minus the collapsible range, so a height of 900
     * with a minimum height of 150 needs an offset of -750 or less.
     */
    @Override
    public boolean canRefresh(View v) {
        // 日历未完全折叠完毕时，不可拖动
        return fragment.verticalOffset <= -(fragment.collapsingCalendarView.getHeight() - ViewCompat.getMinimumHeight(fragment.collapsingCalendarView)) && super.canRefresh(v);
    }
}
