/*
 * Rebuilds the adapter's row list from its current event detail whenever the adapter reports a
 * full data change. The adapter's item count and view types then read a list that matches that
 * detail. The observer keeps the adapter and writes straight into its items list, reading
 * eventDetail and context from it. Because the adapter registers it at construction, the call
 * order that refreshes the rows is setEventDetail followed by notifyDataSetChanged.
 */
package com.pridano.edu.ui.psy.event.detail;

import android.support.v7.widget.RecyclerView;

import java.util.Date;
import com.pridano.edu.R;

class ItemsObserver extends RecyclerView.AdapterDataObserver {
    final PsyEventDetailAdapter adapter;

    ItemsObserver(PsyEventDetailAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onChanged() {
        super.onChanged();
        // Clearing first means a null detail leaves zero rows, and repeated change notifications
        // never stack duplicate rows.
        adapter.items.clear();
        if (adapter.eventDetail != null) {
            adapter.items.add(new PsyEventDetailAdapter.HeaderItem(adapter.eventDetail));
            // Time row: both epoch-millisecond timestamps go through the shared yyyy-MM-dd HH:mm
            // formatter. For example, a begin at 09:00 and an end at 11:30 on one day give two
            // full date-time strings, both placed in the from-to text.
            adapter.items.add(new PsyEventDetailAdapter.StandardItem(
                    R.drawable.ic_time,
                    adapter.context.getString(R.string.psy_from_to,
                            PsyEventDetailAdapter.dateFormat.format(new Date(adapter.eventDetail.beginTime)),
                            PsyEventDetailAdapter.dateFormat.format(new Date(adapter.eventDetail.endTime))),
                    null,
                    0));
            // Cost is compared as text, so only exactly "0" or "0.0" shows the free label. A value
            // such as "0.00" goes to the money format instead, and a null cost throws here.
            adapter.items.add(new PsyEventDetailAdapter.StandardItem(
                    R.drawable.ic_money,
                    adapter.context.getString(R.string.psy_event_cost,
                            adapter.eventDetail.cost.equals("0") || adapter.eventDetail.cost.equals("0.0") ? adapter.context.getString(R.string.psy_event_cost_free) : adapter.context.getString(R.string.psy_event_money, adapter.eventDetail.cost)),
                    null,
                    0));
            // Only the address row carries the detail object, which its click listener receives;
            // the other standard rows pass null.
            adapter.items.add(new PsyEventDetailAdapter.StandardItem(
                    R.drawable.ic_location,
                    adapter.eventDetail.address,
                    adapter.eventDetail,
                    0));
            // The phone row is the only one built with type 1; every other standard row uses 0.
            adapter.items.add(
                    new PsyEventDetailAdapter.StandardItem(
                            R.drawable.ic_phone,
                            adapter.context.getString(R.string.psy_event_contact_phone, adapter.eventDetail.linkPhone),
                            null,
                            1));
            adapter.items.add(
                    new PsyEventDetailAdapter.StandardItem(
                            R.drawable.ic_building,
                            adapter.context.getString(R.string.psy_event_school, adapter.eventDetail.schoolName),
                            null,
                            0));
            // The row order is fixed: header, five standard rows, divider, intro, divider, totals,
            // divider. That makes eleven rows, so for example position 6 is always a divider.
            adapter.items.add(new PsyEventDetailAdapter.DividerItem());
            adapter.items.add(new PsyEventDetailAdapter.IntroItem(adapter.eventDetail.intro));
            adapter.items.add(new PsyEventDetailAdapter.DividerItem());
            adapter.items.add(new PsyEventDetailAdapter.TotalItem(adapter.eventDetail));
            adapter.items.add(new PsyEventDetailAdapter.DividerItem());
        }
    }
}
