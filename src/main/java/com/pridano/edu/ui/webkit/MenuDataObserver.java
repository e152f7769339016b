/*
 * Rebuilds the adapter's row items from its raw menu list whenever the adapter reports a full data
 * change.
 */
package com.pridano.edu.ui.webkit;

import android.edu.business.domain.webkit.WebkitMenuItem;
import android.support.v7.widget.RecyclerView;

import com.pridano.edu.util.ListUtil;

class MenuDataObserver extends RecyclerView.AdapterDataObserver {
    final WebkitMenuAdapter adapter;

    MenuDataObserver(WebkitMenuAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onChanged() {
        super.onChanged();
        // Clearing first keeps repeated notifications from duplicating rows.
        adapter.items.clear();

        // Null entries are skipped and the row kind follows viewType: the list [a, null, b] with
        // viewType 2 gives IndexItem(a), IndexItem(b), and any other viewType gives NormalItem
        // rows.
        if (!ListUtil.isEmpty(adapter.list)) {
            for (WebkitMenuItem eachItem : adapter.list) {
                if (eachItem != null) {
                    if (adapter.viewType == 2)
                        adapter.items.add(new WebkitMenuAdapter.IndexItem(eachItem));
                    else
                        adapter.items.add(new WebkitMenuAdapter.NormalItem(eachItem));
                }
            }
        }
    }
}
