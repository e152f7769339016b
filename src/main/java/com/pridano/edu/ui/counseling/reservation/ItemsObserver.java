/*
 * Rebuilds the adapter's flat row list each time notifyDataSetChanged fires, turning adapter
 * fields into ordered ListItems. The rows run student, date, period slots, reservation types,
 * reason editor and photos, separated by HeaderItems. Because the rebuild happens only here, any
 * code that changes adapter state must call notifyDataSetChanged for the rows to reflect it.
 */
package com.pridano.edu.ui.counseling.reservation;

import android.edu.business.domain.counseling.ReferReservationType;
import android.edu.business.domain.counseling.ReferTime;
import android.support.v7.widget.RecyclerView;

import com.pridano.edu.ui.counseling.reservation.image.PhotosItem;
import com.pridano.edu.util.ListUtil;
import com.pridano.edu.R;

class ItemsObserver extends RecyclerView.AdapterDataObserver {

    final ReservationAdapter adapter;

    ItemsObserver(ReservationAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onChanged() {
        super.onChanged();

        // Rows are recreated from adapter fields on every pass, so per-row state must live in the
        // adapter or in the domain objects (isCheck), not in the items.
        adapter.items.clear();
        adapter.items.add(new HeaderItem());
        // DateItem's first argument is the row type: 0 is the read-only student row, and 1 is the
        // date row that ItemClickListener opens a picker for.
        adapter.items.add(new DateItem(0, adapter.context.getString(R.string.psy_reservation_student), adapter.studentName));
        adapter.items.add(new HeaderItem());
        adapter.items.add(new DateItem(1, adapter.context.getString(R.string.psy_reservation_date), adapter.date));
        adapter.items.add(new HeaderItem());
        adapter.items.add(new SectionItem(adapter.context.getString(R.string.psy_reservation_period)));

        if (ListUtil.isNotEmpty(adapter.times)) {
            final int n = adapter.times.size();
            for (int i = 0; i < n; i++) {
                final ReferTime time = adapter.times.get(i);
                if (time != null) {
                    // Column within a three-span grid row. For i = 4, p = 1, so the cell is
                    // neither first nor last; for i = 5, p = 2 and 3 - p == 1 marks it last. A
                    // null entry is skipped but still uses up its index.
                    final int p = (i % 3);
                    final boolean isFirstColumn = (p == 0);
                    final boolean isLastColumn = (3 - p) == 1;
                    adapter.items.add(new TimeItem(time, isFirstColumn, isLastColumn));
                }
            }
        }

        adapter.items.add(new HeaderItem());
        adapter.items.add(new SectionItem(adapter.context.getString(R.string.psy_reservation_type)));

        if (ListUtil.isNotEmpty(adapter.types)) {
            final int n = adapter.types.size();
            for (int i = 0; i < n; i++) {
                final ReferReservationType type = adapter.types.get(i);
                if (type != null) {
                    final int p = (i % 3);
                    final boolean isFirstColumn = (p == 0);
                    final boolean isLastColumn = (3 - p) == 1;
                    adapter.items.add(new ReservationTypeItem(type, isFirstColumn, isLastColumn));
                }
            }
        }

        adapter.items.add(new ReservationSpacerItem());
        adapter.items.add(new HeaderItem());
        adapter.items.add(new TitleItem(adapter.context.getString(R.string.psy_reservation_reason_title)));
        adapter.items.add(new ReasonItem());
        adapter.items.add(new HeaderItem());
        // Built from the adapter's imageUris, so images added or removed through the adapter show
        // after the next rebuild.
        adapter.items.add(new PhotosItem(adapter.imageUris));
        adapter.items.add(new HeaderItem());
    }
}
