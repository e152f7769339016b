/*
 * Refreshes the thing-field counter on every text change, including deletions.
 */
package com.pridano.edu.ui.leave;

import android.text.Editable;
import android.text.TextWatcher;

class ValueTextWatcher implements TextWatcher {
    final LeaveFragment fragment;

    ValueTextWatcher(LeaveFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // The current text goes through formatRemarkCount, and the result is shown with
        // setThingNumber.
        fragment.setThingNumber(fragment.formatRemarkCount(s));
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
