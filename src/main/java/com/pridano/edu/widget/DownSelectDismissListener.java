/*
 * Clears the checked look of the icon and text whenever the popup reports that it was dismissed,
 * whatever closed it.
 */
package com.pridano.edu.widget;

import android.widget.PopupWindow;

/**
 * 下拉列表。列表关闭监听
 */

class DownSelectDismissListener implements PopupWindow.OnDismissListener {

    final DownSelect downSelect;

    DownSelectDismissListener(DownSelect downSelect) {
        this.downSelect = downSelect;
    }

    @Override
    public void onDismiss() {
        downSelect.setImageCheck(false);
        downSelect.setTextCheck(false);
    }

}
