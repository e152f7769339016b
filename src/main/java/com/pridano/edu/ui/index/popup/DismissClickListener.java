/*
 * Dismisses the menu popup when its content view is clicked, which closes it on a tap outside the
 * list.
 */
package com.pridano.edu.ui.index.popup;

import android.view.View;

class DismissClickListener implements View.OnClickListener {
    final WebkitMenuPopup popup;

    DismissClickListener(WebkitMenuPopup popup) {
        this.popup = popup;
    }

    @Override
    public void onClick(View v) {
        popup.dismiss();
    }
}
