/*
 * Applies a year picked in the drop-down to the review fragment, calling loadFirstPage only when
 * the year differs.
 */
package com.pridano.edu.ui.counseling.reservation.review;

import android.edu.business.domain.counseling.ReferYear;
import android.text.TextUtils;

import com.pridano.edu.widget.DownSelect;

class YearSelectListener implements DownSelect.SelectCallback {

    final ReservationReviewFragment fragment;

    YearSelectListener(ReservationReviewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemSelected(String item, int position, String id) {
        String oldYear = this.fragment.selectedYear;
        // The position indexes the fragment's years list, which must line up with the drop-down's
        // entries. Equal years, or both null, skip the reload.
        String newYear = ((ReferYear) this.fragment.years.get(position)).year;
        if (!TextUtils.equals(oldYear, newYear)) {
            this.fragment.selectedYear = newYear;
            this.fragment.loadFirstPage();
        }
    }

    @Override
    public void onStart() {
        // When this drop-down starts, the year selector is passed to deselectOthers.
        this.fragment.deselectOthers(this.fragment.year);
    }

}
