/*
 * Turns a back key press on a view into a call to the fragment's onBackPressed.
 */
package com.pridano.edu.ui.webkit;

import android.view.KeyEvent;
import android.view.View;

class BackKeyListener implements View.OnKeyListener {
    final WebkitFragment fragment;

    BackKeyListener(WebkitFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // Only the down event acts, so one press calls onBackPressed once; the up event and every
        // other key return false and pass on to other handlers.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            fragment.onBackPressed();
            return true;
        } else {
            return false;
        }
    }
}
