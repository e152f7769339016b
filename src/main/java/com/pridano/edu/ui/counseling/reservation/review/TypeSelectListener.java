/*
 * Sets the review fragment's school id from the picked entry and calls loadFirstPage when it
 * changes.
 */
package com.pridano.edu.ui.counseling.reservation.review;

import android.text.TextUtils;

import com.pridano.edu.widget.DownSelect;

class TypeSelectListener implements DownSelect.SelectCallback {

    final ReservationReviewFragment fragment;

    TypeSelectListener(ReservationReviewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemSelected(String item, int position, String id) {
        String oldType = this.fragment.selectedSchoolId;
        // Unlike the year, month and status selectors, this one uses the id supplied by the
        // drop-down instead of looking up the position in a fragment list. Going from null to null
        // counts as no change.
        String newType = id;
        if (!TextUtils.equals(oldType, newType)) {
            this.fragment.selectedSchoolId = newType;
            this.fragment.loadFirstPage();
        }
    }

    @Override
    public void onStart() {
        this.fragment.deselectOthers(this.fragment.type);
    }

}
