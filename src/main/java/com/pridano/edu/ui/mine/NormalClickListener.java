/*
 * Reports the bound MineItem's type to the profile item listener's onItemClick when a normal row
 * is tapped, and MineItemListener maps that type to an action. Without a listener nothing happens.
 */
package com.pridano.edu.ui.mine;

import android.view.View;

import com.pridano.edu.mine.MineItem;

class NormalClickListener implements View.OnClickListener {
    final MineAdapter.NormalHolder holder;
    final MineAdapter.ItemActionListener listener;
    final MineItem item;

    NormalClickListener(MineAdapter.NormalHolder holder, MineAdapter.ItemActionListener listener, MineItem item) {
        this.holder = holder;
        this.listener = listener;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        if (listener != null) {
            listener.onItemClick(item.type);
        }
    }
}
