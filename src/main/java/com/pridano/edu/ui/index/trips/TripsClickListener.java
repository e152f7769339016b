/*
 * Click handler for the trips board that asks IndexCallback to clear the session, and does nothing
 * when the callback is null.
 */
package com.pridano.edu.ui.index.trips;

import android.view.View;

import com.pridano.edu.ui.index.IndexCallback;

class TripsClickListener implements View.OnClickListener {

    final TripsHolder holder;

    final IndexCallback callback;

    TripsClickListener(TripsHolder holder, IndexCallback callback) {
        this.holder = holder;
        this.callback = callback;
    }

    @Override
    public void onClick(View v) {
        if (callback != null) {
            callback.clearSession();
        }
    }
}
