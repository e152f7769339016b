/*
 * Reports the bound MineItem's type, not the row position, to the navigation adapter's listener
 * when the row is tapped. With no listener the tap is ignored.
 */
package com.pridano.edu.ui.mine;

import android.view.View;

import com.pridano.edu.mine.MineItem;

class NavigationItemClickListener implements View.OnClickListener {
    final MineNavigationAdapter.Holder holder;
    final MineNavigationAdapter.OnItemClickListener listener;
    final MineItem item;

    NavigationItemClickListener(MineNavigationAdapter.Holder holder, MineNavigationAdapter.OnItemClickListener listener, MineItem item) {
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
