/*
 * Lets the user tap the footer row to ask for more events. The footer's progress bar is shown
 * first, and then the callback gets the view, the holder's adapter position and the footer item.
 */
package com.pridano.edu.ui.psy.event;

import android.view.View;

class FooterLoadingClickListener implements View.OnClickListener {
    final PsyEventAdapter.FooterLoadingItem      footerItem;
    final PsyEventAdapter.FooterLoadingHolder    holder;
    final PsyEventAdapter.ItemCallback           callback;

    FooterLoadingClickListener(PsyEventAdapter.FooterLoadingHolder holder, PsyEventAdapter.ItemCallback callback, PsyEventAdapter.FooterLoadingItem footerItem) {
        this.holder     = holder;
        this.callback   = callback;
        this.footerItem = footerItem;
    }

    @Override public void onClick(View view) {
        // Without a callback a tap changes nothing, not even the progress bar.
        if(this.callback != null) {
            this.holder.progressBar.setVisibility(View.VISIBLE);

            this.callback.onItemAction(view, this.holder.getAdapterPosition(), this.footerItem);
        }
    }
}
