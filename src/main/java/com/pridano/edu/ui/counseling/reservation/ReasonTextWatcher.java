package com.pridano.edu.ui.counseling.reservation;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Forwards each edit of the reason field to the holder's form listener.
 */
class ReasonTextWatcher implements TextWatcher {

    final ReasonHolder holder;

    ReasonTextWatcher(ReasonHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Without a listener the edit is dropped. Only this callback reports; the other two do
        // nothing.
        if (holder.listener != null) {
            holder.listener.onReasonChanged(s);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }
}
