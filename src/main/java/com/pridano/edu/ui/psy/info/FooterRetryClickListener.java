/*
 * Click handler for the footer row after a failed page load. It shows the spinner again and asks
 * the callback to retry.
 */
package com.pridano.edu.ui.psy.info;

import android.view.View;

class FooterRetryClickListener implements View.OnClickListener {
    final PsyInfoAdapter.FooterLoadingHolder holder;
    final PsyInfoAdapter.InfoActionCallback callback;
    final PsyInfoAdapter.FooterItem item;

    FooterRetryClickListener(PsyInfoAdapter.FooterLoadingHolder holder, PsyInfoAdapter.InfoActionCallback callback, PsyInfoAdapter.FooterItem item) {
        this.holder = holder;
        this.callback = callback;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        // With no callback set the click does nothing, not even showing the spinner.
        if (callback != null) {
            // Shown at once as feedback; the next rebind of the footer sets visibility from the
            // item's failed flag again.
            holder.progressBar.setVisibility(View.VISIBLE);
            // The second argument carries the holder's adapter position, which RecyclerView
            // reports as NO_POSITION (-1) once the holder is no longer in the adapter.
            callback.onRetry(v, holder.getAdapterPosition(), item);
        }
    }
}
