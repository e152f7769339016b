/*
 * Closes the menu popup when the back key reaches its content view.
 */
package com.pridano.edu.ui.index.popup;

import android.view.KeyEvent;
import android.view.View;

class BackKeyListener implements View.OnKeyListener {
    final WebkitMenuPopup popup;

    BackKeyListener(WebkitMenuPopup popup) {
        this.popup = popup;
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // Acting on ACTION_DOWN alone means one press dismisses once, not on both down and up;
        // returning true consumes the key, and other keys return false so they pass on.
        if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK) {
            popup.dismiss();
            return true;
        }
        return false;
    }
}
