/*
 * Forwards a click on the profile header to the item listener's onItemLongClick with the holder's
 * current adapter position, and in MineItemListener that opens the avatar picker.
 */
package com.pridano.edu.ui.mine;

import android.view.View;

class HeaderClickListener implements View.OnClickListener {
    final MineAdapter.HeaderHolder holder;
    final MineAdapter.ItemActionListener listener;

    HeaderClickListener(MineAdapter.HeaderHolder holder, MineAdapter.ItemActionListener listener) {
        this.holder = holder;
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        if (listener != null) {
            listener.onItemLongClick(holder.getAdapterPosition());
        }
    }
}
