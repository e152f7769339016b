/*
 * Closes the menu popup when the clicked view is tapped; PsyMenuPopup attaches it to the popup's
 * full-screen content root.
 */
package com.pridano.edu.ui.psy.archive;

import android.view.View;

class CloseClickListener implements View.OnClickListener {

    final PsyMenuPopup popup;

    CloseClickListener(PsyMenuPopup popup) {
        this.popup = popup;
    }

    @Override
    public void onClick(View v) {
        popup.dismiss();
    }
}
