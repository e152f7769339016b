/*
 * Pull-to-refresh listener that reloads the details for the fragment's leave ID with forceTimeout
 * false; it does nothing while the fragment has no presenter.
 */
package com.pridano.edu.ui.leave.details;

import app.widget.refresh.RefreshLayout;

class ReloadClickCallback implements RefreshLayout.OnRefreshListener {
    final LeaveDetailsFragment fragment;

    ReloadClickCallback(LeaveDetailsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        if (fragment.presenter != null) {
            fragment.presenter.notifyLeaveDetailResult(false, fragment.leaveID);
        }
    }
}
