/*
 * Relays a navigation row click to the profile item listener's onItemClick, passing the int
 * through unchanged. Without a listener nothing happens.
 */
package com.pridano.edu.ui.mine;

class NavigationClickListener implements MineNavigationAdapter.OnItemClickListener {
    final MineAdapter.NavigationHolder holder;
    final MineAdapter.ItemActionListener listener;

    NavigationClickListener(MineAdapter.NavigationHolder holder, MineAdapter.ItemActionListener listener) {
        this.holder = holder;
        this.listener = listener;
    }

    @Override
    public void onItemClick(int position) {
        if (listener != null) {
            listener.onItemClick(position);
        }
    }
}
