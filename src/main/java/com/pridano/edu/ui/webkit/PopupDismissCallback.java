/*
 * When the menu popup reports that it was dismissed, this calls dismiss on the fragment's
 * moreMenu.
 */
package com.pridano.edu.ui.webkit;

class PopupDismissCallback implements WebkitMenuPopup.DismissListener {
    final WebkitFragment fragment;

    PopupDismissCallback(WebkitFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDismiss() {
        fragment.moreMenu.dismiss();
    }
}
