/*
 * Hands a fully entered PIN to the callback's showTip, together with the PIN field of the holder.
 */
package com.pridano.edu.ui.index.binding;

import com.alimuzaffar.lib.pin.PinEntryEditText;
import com.pridano.edu.ui.index.IndexCallback;

class PinEnteredListener implements PinEntryEditText.OnPinEnteredListener {
    final BindingHolder holder;
    final IndexCallback callback;

    PinEnteredListener(BindingHolder holder, IndexCallback callback) {
        this.holder = holder;
        this.callback = callback;
    }

    @Override
    public void onPinEntered(CharSequence str) {
        // Skips the call when either the callback or the entered text is null.
        if (null != callback && null != str) {
            callback.showTip(holder.pinEntryEditText, str.toString());
        }
    }
}
