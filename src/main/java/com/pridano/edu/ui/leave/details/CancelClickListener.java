/*
 * Click handler for the cancel row that passes each click on to the adapter's LeaveCallBack; with
 * a null callback, clicks do nothing.
 */
package com.pridano.edu.ui.leave.details;

import android.view.View;

class CancelClickListener implements View.OnClickListener {
    final LeaveDetailsAdapter.CancelHolder holder;
    final LeaveDetailsAdapter.LeaveCallBack callback;

    CancelClickListener(LeaveDetailsAdapter.CancelHolder holder, LeaveDetailsAdapter.LeaveCallBack callback) {
        this.holder = holder;
        this.callback = callback;
    }

    @Override
    public void onClick(View view) {
        if (callback != null) {
            callback.onDataChanged();
        }
    }
}
