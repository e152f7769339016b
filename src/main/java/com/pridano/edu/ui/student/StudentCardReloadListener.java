/*
 * Reloads the card for the fragment's current student when the user pulls to refresh, passing true
 * for showLoading. Nothing happens while no presenter exists.
 */
package com.pridano.edu.ui.student;

import app.widget.refresh.RefreshLayout;

class StudentCardReloadListener implements RefreshLayout.OnRefreshListener {
    final StudentCardFragment fragment;

    StudentCardReloadListener(StudentCardFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        if (fragment.presenter != null) {
            fragment.presenter.loadStudentCard(fragment.studentID, true);
        }
    }
}
