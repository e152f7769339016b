/*
 * Applies a status picked in the drop-down to the review fragment, calling loadFirstPage only when
 * it differs from the current status.
 */
package com.pridano.edu.ui.counseling.reservation.review;

import android.edu.business.domain.counseling.ReferStatus;

import com.pridano.edu.widget.DownSelect;

class StatusSelectListener implements DownSelect.SelectCallback {

    final ReservationReviewFragment fragment;

    StatusSelectListener(ReservationReviewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemSelected(String item, int position, String id) {
        int oldStatus = this.fragment.selectedStatus;
        // The position indexes referStatus, so that list must line up with the drop-down's
        // entries. Picking the current status again reloads nothing.
        int newStatus = ((ReferStatus) this.fragment.referStatus.get(position)).status;
        if (newStatus != oldStatus) {
            this.fragment.selectedStatus = newStatus;
            this.fragment.loadFirstPage();
        }
    }

    @Override
    public void onStart() {
        this.fragment.deselectOthers(this.fragment.status);
    }

}
