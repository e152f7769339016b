/*
 * On pull-to-refresh, reloads from the first page through submitLeave, so the list is replaced. It
 * does nothing until both a student and a presenter exist.
 */
package com.pridano.edu.ui.leave.record;

import app.widget.refresh.RefreshLayout;

class RecordRefreshListener implements RefreshLayout.OnRefreshListener {

    final LeaveRecordFragment fragment;

    RecordRefreshListener(LeaveRecordFragment f) {
        fragment = f;
    }

    @Override
    public void onRefresh() {
        // 下拉刷新
        if (fragment.student != null && fragment.presenter != null) {
            fragment.presenter.submitLeave(fragment.student.studentID, false);
        }
    }
}
