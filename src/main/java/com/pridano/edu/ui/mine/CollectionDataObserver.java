/*
 * Rebuilds the collection adapter's row list on each data-set-changed notification, putting a
 * spacer row before every collection and one more after the last.
 */
package com.pridano.edu.ui.mine;

import android.edu.business.domain.Collection;
import android.support.v7.widget.RecyclerView;

import com.pridano.edu.util.ListUtil;

class CollectionDataObserver extends RecyclerView.AdapterDataObserver {
    final MineCollectionAdapter adapter;

    CollectionDataObserver(MineCollectionAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onChanged() {
        super.onChanged();

        adapter.items.clear();
        // For example, three collections with one null give Empty, Standard, Empty, Standard,
        // Empty. An empty or null source leaves no rows, not even a spacer.
        if (!ListUtil.isEmpty(adapter.collections)) {
            for (Collection collection:adapter.collections) {
                if (collection != null) {
                    adapter.items.add(new MineCollectionAdapter.EmptyItem());
                    adapter.items.add(new MineCollectionAdapter.StandardItem(collection));
                }
            }
            adapter.items.add(new MineCollectionAdapter.EmptyItem());
        }
    }
}
