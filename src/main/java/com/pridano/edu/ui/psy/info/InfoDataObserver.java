/*
 * Rebuilds the adapter's flat row list from its news list whenever the adapter reports a full data
 * change. This makes notifyDataSetChanged the step that turns news into rows.
 */
package com.pridano.edu.ui.psy.info;

import android.edu.business.domain.psy.News;
import android.support.v7.widget.RecyclerView;

import com.pridano.edu.util.ListUtil;

class InfoDataObserver extends RecyclerView.AdapterDataObserver {
    final PsyInfoAdapter adapter;

    InfoDataObserver(PsyInfoAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onChanged() {
        super.onChanged();
        // Cleared first so every change starts from scratch; an empty newsList leaves no rows at
        // all, not even a footer.
        adapter.items.clear();

        if (!ListUtil.isEmpty(adapter.newsList)) {
            for (News news : adapter.newsList) {
                // Null entries are skipped and every other entry yields a news row plus a divider.
                // For example, 3 news with one null give 4 rows before the footer.
                if (news != null) {
                    adapter.items.add(new PsyInfoAdapter.NewsItem(news, PsyInfoAdapter.dateFormat));
                    adapter.items.add(new PsyInfoAdapter.DividerItem());
                }
            }
            // Exactly one trailing row is added: an end marker when no more pages exist, otherwise
            // a footer carrying the current loadFailed flag. So 2 news give 2 + 2 + 1 = 5 rows.
            if (adapter.endReached) {
                adapter.items.add(new PsyInfoAdapter.EndItem());
            } else {
                adapter.items.add(new PsyInfoAdapter.FooterItem(adapter.loadFailed));
            }
        }
    }
}
