/*
 * Toggles the drop-down popup on each tap of its anchor and sets the checked look of the icon and
 * text to match.
 */
package com.pridano.edu.widget;

import android.view.View;

/**
 * 下拉列表
 */

class DownSelectClickListener implements View.OnClickListener {

    final DownSelect downSelect;

    DownSelectClickListener(DownSelect downSelect) {
        this.downSelect = downSelect;
    }

    @Override
    public void onClick(View view) {
        // A missing or hidden popup counts as closed, so the tap opens it.
        boolean checked = downSelect.popupWindow != null && downSelect.popupWindow.isShowing();
        if (checked) {
            //隐藏Popup
            downSelect.dismissPopup();
        } else {
            if (downSelect.callback != null) {
                // The outer onStart runs before the popup is shown.
                downSelect.callback.onStart();
            }
            //选择之前显示Popup
            downSelect.showPopup(view);
        }
        // Opening sets the checked look and closing clears it.
        downSelect.setImageCheck(!checked);
        downSelect.setTextCheck(!checked);
    }

}
