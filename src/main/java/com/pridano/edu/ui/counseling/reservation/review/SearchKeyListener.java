/*
 * Runs a search when Enter is pressed in the search box. It hides the keyboard, copies the box
 * text into the fragment's keyword, and requests from start 0.
 */
package com.pridano.edu.ui.counseling.reservation.review;

import android.view.KeyEvent;
import android.view.View;

import app.ui.TimePickerHelper;

class SearchKeyListener implements View.OnKeyListener {

    final ReservationReviewSearchFragment fragment;

    SearchKeyListener(ReservationReviewSearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onKey(View view, int i, KeyEvent keyEvent) {
        // Only Enter's key-down is handled and consumed. Its key-up and every other key return
        // false, so the text box still processes them.
        if (i == KeyEvent.KEYCODE_ENTER && keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
            TimePickerHelper.hideKeyboard(this.fragment.getActivity(), this.fragment.getActivity().getCurrentFocus());

            this.fragment.keyword = this.fragment.search.getText().toString();
            this.fragment.requestReservations(0);
            return true;
        } else {
            return false;
        }
    }

}
