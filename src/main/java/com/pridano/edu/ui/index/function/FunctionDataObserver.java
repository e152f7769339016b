/*
 * Rebuilds the function adapter's rows whenever the adapter reports a full data change, wrapping
 * each entry of its list in a ChildItem.
 */
package com.pridano.edu.ui.index.function;

import android.edu.business.domain.FunctionItem;
import android.support.v7.widget.RecyclerView;

import com.pridano.edu.util.ListUtil;

class FunctionDataObserver extends RecyclerView.AdapterDataObserver {
    final FunctionAdapter adapter;

    FunctionDataObserver(FunctionAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onChanged() {
        super.onChanged();

        // Cleared first so a repeated notification does not duplicate rows; a null or empty list
        // leaves no rows.
        adapter.items.clear();

        if (!ListUtil.isEmpty(adapter.list)) {
            FunctionItem function;

            for (int i = 0; i < adapter.list.size(); ++i) {
                function = adapter.list.get(i);
                // Null entries are skipped, so row positions can differ from list indexes.
                if (null == function) {
                    continue;
                }

                adapter.items.add(new ChildItem(function));
            }
        }


    }
}
