/*
 * Handles a tap on an archive row by sending that row's event id to the adapter's item callback. A
 * tap does nothing when no callback was supplied.
 */
package com.pridano.edu.ui.psy.event;

import android.edu.business.domain.psy.EventList;
import android.view.View;

class ArchiveClickListener implements View.OnClickListener {
    final PsyEventAdapter.ArchiveHolder   holder;
    final PsyEventAdapter.ItemCallback    callback;
    final EventList                       eventList;

    ArchiveClickListener(PsyEventAdapter.ArchiveHolder holder, PsyEventAdapter.ItemCallback callback, EventList eventList) {
        this.holder    = holder;
        this.callback  = callback;
        this.eventList = eventList;
    }

    @Override public void onClick(View view) {
        // The event is read only when a callback exists, so eventList must be non-null in that
        // case.
        if(this.callback != null) this.callback.onLinkClick(this.eventList.id);
    }
}
