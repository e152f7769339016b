/*
 * Starts a scan through IndexCallback.startScan when the scan area of the binding cell is clicked;
 * with a null callback the click does nothing.
 */
package com.pridano.edu.ui.index.binding;

import android.view.View;

import com.pridano.edu.ui.index.IndexCallback;

class ScanClickListener implements View.OnClickListener {
    final BindingHolder holder;
    final IndexCallback callback;

    ScanClickListener(BindingHolder holder, IndexCallback callback) {
        this.holder = holder;
        this.callback = callback;
    }

    @Override
    public void onClick(View view) {
        if (null != callback) {
            callback.startScan();
        }
    }
}
