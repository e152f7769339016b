/*
 * Handles a tap on a grid cell's delete icon by asking the remove callback to drop the media at
 * the position captured when the cell was bound.
 */
package com.pridano.edu.ui.message.zone;

import android.support.v7.widget.RecyclerView;
import android.view.View;

class DeleteClickListener implements View.OnClickListener {
    final ZoneAddAdapter.ZoneHolder holder;
    final int index;
    final ZoneAddAdapter.RemoveCallback callback;

    DeleteClickListener(ZoneAddAdapter.ZoneHolder holder, int index, ZoneAddAdapter.RemoveCallback callback) {
        this.holder = holder;
        this.index = index;
        this.callback = callback;
    }

    @Override
    public void onClick(View view) {
        // If the cell had no adapter position at bind time, or no callback was given, the tap does
        // nothing.
        if (index != RecyclerView.NO_POSITION && null != callback)
            callback.remove(index);
    }
}
