/*
 * Handles a tap on the list's loading row by showing the holder's progress bar and reporting the
 * tap, with the loading item, to the item callback.
 */
package com.pridano.edu.ui.psy.archive;

import android.view.View;

class FooterClickListener implements View.OnClickListener {
    final PsyArchiveAdapter.FooterLoadingHolder holder;
    final PsyArchiveAdapter.ItemActionCallback callback;
    final PsyArchiveAdapter.LoadingItem item;

    FooterClickListener(PsyArchiveAdapter.FooterLoadingHolder holder, PsyArchiveAdapter.ItemActionCallback callback, PsyArchiveAdapter.LoadingItem item) {
        this.holder = holder;
        this.callback = callback;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        // With no callback set, the tap is ignored and the progress bar stays as it was.
        if (null != callback) {
            holder.progressBar.setVisibility(View.VISIBLE);
            // The position is read at click time, so it matches where the row sits now rather than
            // where it was bound.
            callback.onItemClick(v, holder.getAdapterPosition(), item);
        }
    }
}
