/*
 * Forwards a click on the photo grid's add slot to the adapter's ItemListener through onAddClick,
 * and ignores the click when no listener has been set.
 */
package com.pridano.edu.ui.message.zone;

import android.view.View;

class AddClickListener implements View.OnClickListener {
    final ZoneAddAdapter.ZoneHolder holder;
    final ZoneAddAdapter.ItemListener listener;

    AddClickListener(ZoneAddAdapter.ZoneHolder holder, ZoneAddAdapter.ItemListener listener) {
        this.holder = holder;
        this.listener = listener;
    }

    @Override
    public void onClick(View view) {
        if (null != listener)
            listener.onAddClick();
    }
}
