/*
 * Forwards a tap on a photo cell to the ItemListener's onPreviewClick, passing the position
 * captured at bind time and the tapped view; with no listener the tap is ignored.
 */
package com.pridano.edu.ui.message.zone;

import android.view.View;

class PreviewClickListener implements View.OnClickListener {
    final ZoneAddAdapter.ZoneHolder holder;
    final ZoneAddAdapter.ItemListener listener;
    final int index;

    PreviewClickListener(ZoneAddAdapter.ZoneHolder holder, ZoneAddAdapter.ItemListener listener, int index) {
        this.holder = holder;
        this.listener = listener;
        this.index = index;
    }

    @Override
    public void onClick(View view) {
        if (null != listener) {
            listener.onPreviewClick(index, view);
        }
    }
}
