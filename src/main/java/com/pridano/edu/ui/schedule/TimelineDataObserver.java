/*
 * Rebuilds the adapter's displayed rows from its timelines whenever the adapter reports a full
 * data-set change.
 */
package com.pridano.edu.ui.schedule;

import android.edu.business.domain.Timeline;
import android.support.v7.widget.RecyclerView;

class TimelineDataObserver extends RecyclerView.AdapterDataObserver {

    final TimelineAdapter adapter;

    TimelineDataObserver(TimelineAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onChanged() {
        super.onChanged();

        // For example, three timelines give four rows (three entries plus the footer), while a
        // null or empty list gives a single empty row.
        adapter.items.clear();

        // Timeline entries are followed by a footer; without entries only the empty item is shown
        if (adapter.timelines != null && !adapter.timelines.isEmpty()) {
            for (Timeline timeline : adapter.timelines) {
                adapter.items.add(new TimelineAdapter.TimelineItem(timeline));
            }

            adapter.items.add(new TimelineAdapter.FooterItem());
        }

        // The list is empty here only when there were no timelines.
        if (adapter.items.isEmpty()) {
            adapter.items.add(new TimelineAdapter.EmptyItem());
        }
    }
}
