/*
 * Connects adapter events to the fragment. A link click opens the event detail screen for that
 * event id and the fragment's current studentID. An action on the footer item asks the presenter
 * for the next page.
 */
package com.pridano.edu.ui.psy.event;

import android.view.View;

import com.pridano.edu.ui.psy.event.detail.PsyEventDetailFragment;

class FragmentAdapterCallback implements PsyEventAdapter.ItemCallback {
    final PsyEventFragment fragment;

    FragmentAdapterCallback(PsyEventFragment fragment) {
        this.fragment = fragment;
    }

    @Override public void onLinkClick(String eventId) {
        PsyEventDetailFragment.start(this.fragment, eventId, this.fragment.studentID);
    }

    @Override public void onItemAction(View view, int position, Object dataSource) {
        // Actions on any other kind of item are ignored.
        if(dataSource instanceof PsyEventAdapter.FooterLoadingItem) {
            if(this.fragment.presenter != null) this.fragment.presenter.refreshEvents(false);
        }
    }
}
