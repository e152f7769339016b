/*
 * Dismisses the menu popup on any click on its full-screen content view, so a tap on the dimmed
 * area closes it.
 */
package com.pridano.edu.ui.webkit;

import android.view.View;

class PopupClickListener implements View.OnClickListener {
    final WebkitMenuPopup popup;

    PopupClickListener(WebkitMenuPopup popup) {
        this.popup = popup;
    }

    @Override
    public void onClick(View v) {
        popup.dismiss();
    }
}
