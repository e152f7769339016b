/*
 * Closes the menu popup when the back key is pressed while its content view receives key events.
 */
package com.pridano.edu.ui.webkit;

import android.view.KeyEvent;
import android.view.View;

class PopupKeyListener implements View.OnKeyListener {
    final WebkitMenuPopup popup;

    PopupKeyListener(WebkitMenuPopup popup) {
        this.popup = popup;
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // Only the down event is consumed; the up event and all other keys return false.
        if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK) {
            popup.dismiss();
            return true;
        }
        return false;
    }
}
