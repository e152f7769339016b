/*
 * Pull-to-refresh handler for the school ID card screen. It reloads the card as a refresh only
 * when the fragment has both a student and a presenter, which onActivityCreated sets together;
 * otherwise a pull does nothing.
 */
package com.pridano.edu.ui.school;

import app.widget.refresh.RefreshLayout;

class RefreshListener implements RefreshLayout.OnRefreshListener {
    final SchoolIDCardFragment fragment;

    RefreshListener(SchoolIDCardFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        if (fragment.student != null && fragment.presenter != null) {
            fragment.presenter.loadSchoolIdCard(fragment.student.studentID, true);
        }
    }
}
