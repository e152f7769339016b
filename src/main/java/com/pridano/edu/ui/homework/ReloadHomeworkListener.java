/*
 * On pull-to-refresh, reloads the homework for the fragment's selected date without using the
 * cache; nothing is requested until both a student and a presenter exist.
 */
package com.pridano.edu.ui.homework;

import app.widget.refresh.RefreshLayout;

class ReloadHomeworkListener implements RefreshLayout.OnRefreshListener {

    final HomeworkFragment fragment;

    ReloadHomeworkListener(HomeworkFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        if (fragment.student != null && fragment.presenter != null) {
            fragment.presenter.loadTimeline(fragment.student.studentID, fragment.selectedDate, false);
        }
    }
}
