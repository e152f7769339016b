/*
 * Reports each text change in a StandardHolder's field to the adapter callback, tagged with the
 * bound item's input type. StandardHolder replaces this watcher on every bind.
 */
package com.pridano.edu.ui.developer;

import android.text.Editable;
import android.text.TextWatcher;

class InputWatcher implements TextWatcher {
    final DeveloperAdapter.StandardHolder holder;
    final DeveloperAdapter.AdapterCallback callback;
    final DeveloperAdapter.InputItem item;

    InputWatcher(DeveloperAdapter.StandardHolder holder, DeveloperAdapter.AdapterCallback callback, DeveloperAdapter.InputItem item) {
        this.holder = holder;
        this.callback = callback;
        this.item = item;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // With a null callback the edit is dropped. A null Editable is passed on as a null value.
        if (callback == null) return;
        callback.onValueChanged(item.getInputType(), s != null ? String.valueOf(s) : null);
    }
}
