/*
 * Click handler for the collection list's loading footer. It shows the footer's spinner and
 * reports the tap to the item callback, together with the holder's current adapter position and
 * the footer item.
 */
package com.pridano.edu.ui.psy.collection;

import android.view.View;

class PsyCollectionFooterClickListener implements View.OnClickListener {
  final PsyCollectionInfoAdapter.FooterLoadingHolder holder;
  final PsyCollectionInfoAdapter.ItemCallback callback;
  final PsyCollectionInfoAdapter.FooterItem item;

  PsyCollectionFooterClickListener(PsyCollectionInfoAdapter.FooterLoadingHolder holder,
                                   PsyCollectionInfoAdapter.ItemCallback callback,
                                   PsyCollectionInfoAdapter.FooterItem item) {
    this.holder = holder;
    this.callback = callback;
    this.item = item;
  }

  @Override
  public void onClick(View v) {
    // Without a callback the tap does nothing and the spinner stays as it was.
    if (callback != null) {
      // The spinner is shown before the callback runs, so the footer shows loading at once while
      // the request starts.
      holder.progressBar.setVisibility(View.VISIBLE);
      callback.onItemAction(v, holder.getAdapterPosition(), item);
    }
  }
}
