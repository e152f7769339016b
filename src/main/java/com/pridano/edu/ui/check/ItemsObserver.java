/*
 * Rebuilds the adapter's displayed rows from its relatives whenever notifyDataSetChanged fires:
 * one header and one relative row per relative, then a single footer. Example: three relatives
 * with noMore false give seven items, H R H R H R followed by a loading footer carrying
 * loadFailed.
 */
package com.pridano.edu.ui.check;

import android.edu.business.domain.Relative;
import android.support.v7.widget.RecyclerView;

import com.pridano.edu.util.ListUtil;

class ItemsObserver extends RecyclerView.AdapterDataObserver {

    final CheckRelationAdapter adapter;

    ItemsObserver(CheckRelationAdapter adapter) {
        super();
        this.adapter = adapter;
    }

    @Override
    public void onChanged() {
        super.onChanged();
        adapter.items.clear();
        // With no relatives there are no rows at all, not even a footer.
        if (!ListUtil.isEmpty(adapter.relatives)) {
            for(Relative newItem : adapter.relatives) {
                adapter.items.add(new CheckRelationAdapter.HeaderItem());
                adapter.items.add(new CheckRelationAdapter.RelativeItem(newItem));
            }
            if (adapter.noMore) {
                adapter.items.add(new CheckRelationAdapter.FooterEndItem());
            } else {
                adapter.items.add(new CheckRelationAdapter.FooterLoadingItem(adapter.loadFailed));
            }
        }
    }

}
