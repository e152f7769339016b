package com.pridano.edu.ui.psy.archive;

import android.edu.business.domain.psy.ArchiveReport;
import android.support.v7.widget.RecyclerView;

import java.util.List;

import com.pridano.edu.util.ListUtil;

/**
 * Rebuilds adapter.items from adapter.reports on each full change notification, so
 * notifyDataSetChanged is what refreshes the rows.
 */
class ArchiveDataObserver extends RecyclerView.AdapterDataObserver {
    final PsyArchiveAdapter adapter;

    ArchiveDataObserver(PsyArchiveAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onChanged() {
        super.onChanged();
        adapter.items.clear();
        final List<ArchiveReport> reports = adapter.reports;
        // A null or empty report list leaves items empty, with no footer or loading row.
        if (!ListUtil.isEmpty(reports)) {
            for (ArchiveReport report : reports) {
                // Null reports are skipped and produce no row.
                if (null == report) continue;
                adapter.items.add(new PsyArchiveAdapter.ReportItem(report));
            }
            // Exactly one trailing row follows the reports. It is a plain footer once the list has
            // ended, otherwise a loading row that carries hasMore.
            if (adapter.endOfList) {
                adapter.items.add(new PsyArchiveAdapter.FooterItem());
            } else {
                adapter.items.add(new PsyArchiveAdapter.LoadingItem(adapter.hasMore));
            }
        }
    }
}
