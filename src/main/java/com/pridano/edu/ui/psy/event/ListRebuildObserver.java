/*
 * Rebuilds the adapter's display rows from its events each time the whole data set is reported
 * changed. Null events are skipped. When archiveType is set, each event becomes one EventItem;
 * when archiveType is -1, each becomes a StandardItem followed by a BlankItem.
 */
package com.pridano.edu.ui.psy.event;

import android.edu.business.domain.psy.EventList;
import android.support.v7.widget.RecyclerView;

import com.pridano.edu.util.ListUtil;

class ListRebuildObserver extends RecyclerView.AdapterDataObserver {
    final PsyEventAdapter adapter;

    ListRebuildObserver(PsyEventAdapter adapter) { this.adapter = adapter; }

    @Override public void onChanged() {
        super.onChanged();

        this.adapter.items.clear();

        // A null or empty event list leaves items empty, with no footer or spacer row.
        if(ListUtil.isEmpty(this.adapter.events)) return;
        if(this.adapter.archiveType != -1) {
            for (EventList entity : this.adapter.events) {
                if(entity == null) continue;

                this.adapter.items.add(new PsyEventAdapter.EventItem(entity));
            }
        } else {
            for (EventList entity : this.adapter.events) {
                if (entity == null) continue;

                this.adapter.items.add(new PsyEventAdapter.StandardItem(entity, PsyEventAdapter.dateFormat));
                this.adapter.items.add(new PsyEventAdapter.BlankItem());
            }
        }

        // The last row is a SpacerItem once the list has ended, and otherwise a FooterLoadingItem
        // that carries the current loading flag. For example, three events with archive type -1
        // give seven rows.
        if(this.adapter.isEnd) this.adapter.items.add(new PsyEventAdapter.SpacerItem());
        else                   this.adapter.items.add(new PsyEventAdapter.FooterLoadingItem(this.adapter.loading));
    }
}
