/*
 * Handles a click by reading the trimmed text of the holder's cardID field, clearing that field
 * and passing the item's studentID together with that text to callback.openLink.
 */
package com.pridano.edu.ui.index.unbindingdevice;

import android.view.View;

import com.pridano.edu.ui.index.IndexCallback;

class BindCardClickListener implements View.OnClickListener {
    final UnBindingDeviceHolder holder;
    final IndexCallback callback;
    final UnBindingDeviceItem item;

    BindCardClickListener(UnBindingDeviceHolder holder, IndexCallback callback, UnBindingDeviceItem item) {
        this.holder = holder;
        this.callback = callback;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        // The text is read before the field is cleared, so the value sent is what the user typed.
        String carID = holder.cardID.getText().toString().trim();

        // With no callback, the field keeps its text and nothing is sent.
        if (callback != null) {
            holder.cardID.setText(null);
            callback.openLink(item.studentID, carID);
        }
    }

}
