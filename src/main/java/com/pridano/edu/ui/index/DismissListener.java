/*
 * When the webkit menu popup reports that it was dismissed, this callback calls dismiss on the
 * popup it was built with.
 */
package com.pridano.edu.ui.index;

import com.pridano.edu.ui.index.popup.WebkitMenuPopup;

class DismissListener implements WebkitMenuPopup.PopupDismissCallback {
    final IndexFragment indexFragment;
    final WebkitMenuPopup popup;

    DismissListener(IndexFragment indexFragment, WebkitMenuPopup popup) {
        this.indexFragment = indexFragment;
        this.popup = popup;
    }

    @Override
    public void onDismiss() {
        popup.dismiss();
    }
}
