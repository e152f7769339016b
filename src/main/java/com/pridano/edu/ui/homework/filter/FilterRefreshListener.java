/*
 * Answers a pull-to-refresh gesture by asking the filter fragment to request the subject list
 * again.
 */
package com.pridano.edu.ui.homework.filter;

import app.widget.refresh.RefreshLayout;

class FilterRefreshListener implements RefreshLayout.OnRefreshListener {

    final HomeworkFilterFragment fragment;

    FilterRefreshListener(HomeworkFilterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        fragment.requestSubjects();
    }
}
