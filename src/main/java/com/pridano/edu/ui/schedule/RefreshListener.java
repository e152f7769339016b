/*
 * Pull-to-refresh handler that reloads the timeline for the fragment's selected date with refresh
 * set to false. It does nothing while the presenter is null.
 */
package com.pridano.edu.ui.schedule;

import app.widget.refresh.RefreshLayout;

class RefreshListener implements RefreshLayout.OnRefreshListener {

    final ScheduleFragment fragment;

    RefreshListener(ScheduleFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        if (fragment.presenter != null) {
            fragment.presenter.loadTimeline(fragment.studentID, fragment.selectedDate, false);
        }
    }
}
