/*
 * Rebuilds the adapter's items list whenever the adapter reports a full data change, adding one
 * FamilyTypeItem per headTypes entry in index order.
 */
package com.pridano.edu.ui.circle.add;

import android.support.v7.widget.RecyclerView;

class FamilyItemsObserver extends RecyclerView.AdapterDataObserver {
    final FamilyAddAdapter adapter;

    FamilyItemsObserver(FamilyAddAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onChanged() {
        super.onChanged();

        adapter.items.clear();

        // With headTypes null the list is left empty.
        if (adapter.headTypes != null) {
            for (int $$ = 0; $$ < adapter.headTypes.size(); ++$$) {
                adapter.items.add(new FamilyAddAdapter.FamilyTypeItem(adapter.headTypes.valueAt($$)));
            }
        }
    }
}
