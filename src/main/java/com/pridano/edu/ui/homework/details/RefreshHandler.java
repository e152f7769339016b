package com.pridano.edu.ui.homework.details;

import app.widget.refresh.RefreshLayout;

/**
 * Reloads the homework details through the fragment when the user pulls to refresh.
 */
class RefreshHandler implements RefreshLayout.OnRefreshListener {
    final HomeworkDetailsFragment fragment;

    RefreshHandler(HomeworkDetailsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        fragment.requestDetails();
    }
}
