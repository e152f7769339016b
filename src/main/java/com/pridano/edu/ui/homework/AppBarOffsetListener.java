/*
 * Copies each AppBarLayout offset into fragment.verticalOffset, where CalendarCanDragBehavior and
 * CalendarScrollBehavior read it to tell whether the calendar is fully collapsed.
 */
package com.pridano.edu.ui.homework;

import android.support.design.widget.AppBarLayout;

class AppBarOffsetListener implements AppBarLayout.OnOffsetChangedListener {

    final HomeworkFragment fragment;

    AppBarOffsetListener(HomeworkFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        fragment.verticalOffset = verticalOffset;
    }
}
