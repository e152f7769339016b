/*
 * Dismisses the menu popup when the back key goes down on the view it is attached to, and consumes
 * that event.
 */
package com.pridano.edu.ui.psy.archive;

import android.view.KeyEvent;
import android.view.View;

/** 关闭菜单弹层的触发器 */
class KeyDismissListener implements View.OnKeyListener {

    final PsyMenuPopup popup;

    KeyDismissListener(PsyMenuPopup popup) {
        this.popup = popup;
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // Only ACTION_DOWN is handled, so the matching up event falls through and returns false.
        if(event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK) {
            popup.dismiss();
            return true;
        }
        return false;
    }
}
