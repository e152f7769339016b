/*
 * Handles taps on the webkit popup menu's items. The action string decides which screen opens, and
 * the popup is then closed.
 */
package com.pridano.edu.ui.index;

import com.pridano.edu.ui.index.popup.WebkitMenuPopup;
import com.pridano.edu.ui.scan.BabyScanFragment;
import com.pridano.edu.ui.webkit.WebkitMenuAdapter;
import com.pridano.edu.util.IntentNavigator;

class ActionMenuListener implements WebkitMenuAdapter.MenuCallback {
    final IndexFragment indexFragment;
    final WebkitMenuPopup popup;

    ActionMenuListener(IndexFragment indexFragment, WebkitMenuPopup popup) {
        this.indexFragment = indexFragment;
        this.popup = popup;
    }

    @Override
    public void onItemClick(String action) {
        // Only these two actions are handled. Any other string falls through the switch and leaves
        // the popup open.
        switch (action) {
            case "action_add_baby":
                IntentNavigator.openFragment(indexFragment, BabyScanFragment.class);
                popup.dismiss();
                break;
            case "action_circle":
                indexFragment.openCircle(indexFragment.currentStudent);
                popup.dismiss();
                break;
        }
    }
}
