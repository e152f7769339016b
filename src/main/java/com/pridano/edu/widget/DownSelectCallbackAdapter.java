/*
 * Reacts to an item picked in the drop-down: it closes the popup, clears the checked look of the
 * icon and text, records the index and shows the picked text. It then forwards the pick to the
 * outer callback, which therefore sees the updated state. onStart does nothing.
 */
package com.pridano.edu.widget;

/**
 * 下拉列表。点击适配器
 */

class DownSelectCallbackAdapter implements DownSelect.SelectCallback {

    final DownSelect downSelect;

    DownSelectCallbackAdapter(DownSelect downSelect) {
        this.downSelect = downSelect;
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onItemSelected(String text, int position, String id) {
        downSelect.dismissPopup();
        downSelect.setImageCheck(false);
        downSelect.setTextCheck(false);

        downSelect.selectedIndex = position;

        if (null != downSelect.textView) {
            downSelect.textView.setText(text);
        }
        if (downSelect.callback != null) {
            downSelect.callback.onItemSelected(text, position, id);
        }

    }

}
