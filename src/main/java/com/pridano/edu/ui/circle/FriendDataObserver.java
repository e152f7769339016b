/*
 * Rebuilds CircleAdapter.items from CircleAdapter.friends each time the adapter reports a full
 * data change. For example, two friends produce two FriendItem rows followed by one AddItem.
 */
package com.pridano.edu.ui.circle;

import android.edu.business.domain.Friend;
import android.support.v7.widget.RecyclerView;

import com.pridano.edu.util.ListUtil;

class FriendDataObserver extends RecyclerView.AdapterDataObserver {

    final CircleAdapter adapter;

    FriendDataObserver(CircleAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onChanged() {
        super.onChanged();
        // Clearing first makes every rebuild start from scratch, so no old rows are carried over.
        adapter.items.clear();
        if(!ListUtil.isEmpty(adapter.friends)) {
            for (Friend f : adapter.friends) {
                // Null entries in the friend list get no row.
                if (f == null) {
                    continue;
                }
                adapter.items.add(new CircleAdapter.FriendItem(f));
            }

            // The add row is appended only when friends is non-empty, so an empty list gives zero
            // rows.
            adapter.items.add(new CircleAdapter.AddItem());
        }
    }
}
