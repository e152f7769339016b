/*
 * Forwards the popup window's dismissal to the menu popup's dismiss callback, and does nothing
 * when no callback is set.
 */
package com.pridano.edu.ui.psy.archive;

import android.widget.PopupWindow;

class PopupDismissListener implements PopupWindow.OnDismissListener {

    final PsyMenuPopup popup;

    PopupDismissListener(PsyMenuPopup popup) {
        this.popup = popup;
    }

    @Override
    public void onDismiss() {
        if(popup.dismissListener != null) {
            popup.dismissListener.onDismiss();
        }
    }
}
