/*
 * Rebuilds the collection adapter's display list from its news list on each full data change: a
 * news row and a divider for each non-null item, then one footer.
 */
package com.pridano.edu.ui.psy.collection;

import android.edu.business.domain.psy.News;
import android.support.v7.widget.RecyclerView;

import com.pridano.edu.util.ListUtil;

class NewsDataObserver extends RecyclerView.AdapterDataObserver {

    final PsyCollectionInfoAdapter adapter;

    NewsDataObserver(PsyCollectionInfoAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onChanged() {
        super.onChanged();

        adapter.items.clear();
        if(!ListUtil.isEmpty(adapter.newsList)) {
            for(News news : adapter.newsList) {
                if (news == null) {
                    continue;
                }
                adapter.items.add(new PsyCollectionInfoAdapter.NewsItem(news, PsyCollectionInfoAdapter.dateFormat));
                adapter.items.add(new PsyCollectionInfoAdapter.DividerItem());
            }

            // Example: three news with hasNoMore false give six rows plus a FooterItem carrying
            // the adapter's loading flag, seven in all. An empty list gives no rows and no footer.
            if (adapter.hasNoMore) {
                adapter.items.add(new PsyCollectionInfoAdapter.NoMoreItem());
            }else {
                adapter.items.add(new PsyCollectionInfoAdapter.FooterItem(adapter.loading));
            }
        }
    }
}
