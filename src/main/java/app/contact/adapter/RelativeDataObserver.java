/*
 * Rebuilds RelativeAdapter.items from its relatives list whenever the adapter reports a full data
 * change.
 */
package app.contact.adapter;

import android.im.repository.domain.Relative;
import android.support.v7.widget.RecyclerView;

class RelativeDataObserver extends RecyclerView.AdapterDataObserver {
    final RelativeAdapter adapter;

    RelativeDataObserver(RelativeAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onChanged() {
        super.onChanged();
        // Clearing first means a null or empty relatives list leaves no old rows behind; null
        // entries are dropped, so [a, null, b] yields two items.
        adapter.items.clear();

        if (adapter.relatives == null || adapter.relatives.isEmpty()) {
            return;
        }

        // 添加联系人
        for (Relative relative : adapter.relatives) {
            if (relative == null) {
                continue;
            }

            adapter.items.add(new RelativeAdapter.RelativeItem(relative));
        }
    }
}
