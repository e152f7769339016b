/*
 * Click handler for the invited-friends text in an ad row; a click calls onRetry on the index
 * callback when one was supplied and does nothing otherwise.
 */
package com.pridano.edu.ui.index.ad;

import android.view.View;

import com.pridano.edu.ui.index.IndexCallback;

class AdClickListener implements View.OnClickListener {

    final AdHolder holder;
    final IndexCallback callback;

    AdClickListener(AdHolder holder, IndexCallback callback) {
        this.holder = holder;
        this.callback = callback;
    }

    @Override
    public void onClick(View view) {
        if (callback != null) {
            callback.onRetry();
        }
    }
}
