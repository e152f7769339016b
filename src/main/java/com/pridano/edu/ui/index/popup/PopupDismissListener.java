/*
 * Relays the PopupWindow's dismiss event to the PopupDismissCallback on WebkitMenuPopup if one is
 * set; the field is read at dismiss time.
 */
package com.pridano.edu.ui.index.popup;

import android.widget.PopupWindow;

class PopupDismissListener implements PopupWindow.OnDismissListener {
    final WebkitMenuPopup popup;

    PopupDismissListener(WebkitMenuPopup popup) {
        this.popup = popup;
    }

    @Override
    public void onDismiss() {
        if (popup.dismissListener != null) {
            popup.dismissListener.onDismiss();
        }
    }
}
