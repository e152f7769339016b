/*
 * Rebuilds the adapter's flat row list whenever the adapter reports a full data change. For each
 * date group in recordsByDate it adds a date header, then each non-null record. It ends with one
 * placeholder if hasMore is set, or a footer otherwise.
 */
package com.pridano.edu.ui.leave.record;

import android.edu.business.domain.leave.LeaveRecord;
import android.support.v7.widget.RecyclerView;

import java.util.List;
import java.util.Map;

class RecordDataObserver extends RecyclerView.AdapterDataObserver {

    final LeaveRecordAdapter adapter;

    RecordDataObserver(LeaveRecordAdapter a) {
        adapter = a;
    }

    @Override
    public void onChanged() {
        super.onChanged();
        adapter.items.clear();
        // With no date groups the row list stays empty, without a placeholder or footer.
        if (!adapter.recordsByDate.isEmpty()) {
            for (Map.Entry<String, List<LeaveRecord>> entry : adapter.recordsByDate.entrySet()) {
                adapter.items.add(new LeaveRecordAdapter.DateItem(entry.getKey()));
                List<LeaveRecord> records = entry.getValue();
                // size is the last index. With 3 records, spacers follow only indexes 0 and 1, so
                // no spacer is placed after a group's last record.
                int size = records.size() - 1;
                for (int i = 0; i < records.size(); i++) {
                    LeaveRecord r = records.get(i);
                    if (r != null) {
                        adapter.items.add(new LeaveRecordAdapter.RecordItem(r, adapter.student));
                        // 在item之间添加一个间隔
                        if (i != size) {
                            adapter.items.add(new LeaveRecordAdapter.SpacerItem());
                        }
                    }
                }
            }
            if (adapter.hasMore) {
                adapter.items.add(new LeaveRecordAdapter.PlaceholderItem());
            } else {
                adapter.items.add(new LeaveRecordAdapter.FooterItem(adapter.canLoadMore));
            }
        }
    }
}
