/*
 * Adapter callback that answers each data-changed report by asking the fragment to show its cancel
 * confirmation dialog.
 */
package com.pridano.edu.ui.leave.details;

class LeaveDetailsCancelCallback implements LeaveDetailsAdapter.LeaveCallBack {
    final LeaveDetailsFragment fragment;

    LeaveDetailsCancelCallback(LeaveDetailsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDataChanged() {
        fragment.showCancelDialog();
    }
}
