/*
 * Rebuilds the profile adapter's rows on each data-set change: a header built from the current
 * profile, then a navigation row, then whatever buildItems appends.
 */
package com.pridano.edu.ui.mine;

import android.support.v7.widget.RecyclerView;

class MineDataObserver extends RecyclerView.AdapterDataObserver {
    final MineAdapter adapter;

    MineDataObserver(MineAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onChanged() {
        super.onChanged();
        adapter.items.clear();
        adapter.items.add(adapter.new HeaderItem(adapter.profile));
        adapter.items.add(adapter.new NavigationItem());
        adapter.buildItems();
    }
}
