/*
 * After every edit it toggles the clear button, relabels the cancel view and restarts a 300 ms
 * search delay on the fragment's handler. Only afterTextChanged does any work.
 */
package com.pridano.edu.ui.imcontact;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

class SearchTextWatcher implements TextWatcher {
    final IMSearchFragment fragment;
    SearchTextWatcher(IMSearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {}
    @Override
    public void afterTextChanged(Editable s) {
        boolean empty = TextUtils.isEmpty(s);
        // textClear is null once the binding is cleared, so the visibility update is skipped then.
        if (fragment.textClear != null) {
            fragment.textClear.setVisibility(empty ? View.GONE : View.VISIBLE);
        }
        fragment.updateCancelText(empty);
        if (fragment.handler != null) {
            // run the search 300 ms after the last change
            fragment.handler.removeCallbacksAndMessages(null);
            fragment.handler.postDelayed(fragment.new SearchRunnable(s), 300L);
        }
    }
}
