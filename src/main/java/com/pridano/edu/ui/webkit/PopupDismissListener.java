/*
 * Bridges the platform PopupWindow dismiss event to the popup's own DismissListener.
 */
package com.pridano.edu.ui.webkit;

import android.widget.PopupWindow;

class PopupDismissListener implements PopupWindow.OnDismissListener {
    final WebkitMenuPopup popup;

    PopupDismissListener(WebkitMenuPopup popup) {
        this.popup = popup;
    }

    @Override
    public void onDismiss() {
        // If no listener is set, the event is dropped.
        if (popup.dismissListener != null)
            popup.dismissListener.onDismiss();
    }
}
