/*
 * Applies a month picked in the drop-down to the review fragment and calls loadFirstPage, but only
 * when the month actually changes.
 */
package com.pridano.edu.ui.counseling.reservation.review;

import android.edu.business.domain.counseling.ReferMonth;
import android.text.TextUtils;

import com.pridano.edu.widget.DownSelect;

class MonthSelectListener implements DownSelect.SelectCallback {

    final ReservationReviewFragment fragment;

    MonthSelectListener(ReservationReviewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemSelected(String item, int position, String id) {
        String oldMonth = this.fragment.selectedMonth;
        // The position indexes the fragment's months list, so the drop-down must list the same
        // entries in the same order. TextUtils.equals treats two nulls as equal, so going from
        // null to null does not reload.
        String newMonth = ((ReferMonth) this.fragment.months.get(position)).month;
        if (!TextUtils.equals(oldMonth, newMonth)) {
            this.fragment.selectedMonth = newMonth;
            this.fragment.loadFirstPage();
        }
    }

    @Override
    public void onStart() {
        this.fragment.deselectOthers(this.fragment.month);
    }

}
