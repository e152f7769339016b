/*
 * Click handler for one row of the event detail list, holding the row's item, the event detail and
 * the adapter's callback.
 */
package com.pridano.edu.ui.psy.event.detail;

import android.edu.business.domain.psy.EventDetail;
import android.view.View;

class EventDetailItemClickListener implements View.OnClickListener {
    final PsyEventDetailAdapter.StandardHolder holder;
    final EventDetail detail;
    final PsyEventDetailAdapter.EventCallback callback;
    final PsyEventDetailAdapter.StandardItem item;

    EventDetailItemClickListener(PsyEventDetailAdapter.StandardHolder holder, EventDetail detail, PsyEventDetailAdapter.EventCallback callback, PsyEventDetailAdapter.StandardItem item) {
        this.holder = holder;
        this.detail = detail;
        this.callback = callback;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        if (detail != null && callback != null) {
            // Runs for every row whatever its type, so any tap forwards the event's address and
            // coordinates; onLocationClick itself ignores coordinates near zero.
            callback.onLocationClick(detail.address, detail.coordinateLat, detail.coordinateLon);
        }
        // A row of type 1 has its content sent to onPhoneClick, after the location call above has
        // already run.
        if (item.type == 1) {
            callback.onPhoneClick(item.content);
        }
    }
}
