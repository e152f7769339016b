/*
 * Click handler for the evaluation list's footer. When a callback exists, it shows the footer's
 * spinner again and reports the tap through onItemClick with the holder's current adapter position
 * and the footer item.
 */
package com.pridano.edu.ui.psy.evaluate;

import android.view.View;

class PsyEvaluateFooterClickListener implements View.OnClickListener {
  final PsyEvaluateAdapter.FooterLoadingHolder holder;
  final PsyEvaluateAdapter.ItemCallback callback;
  final PsyEvaluateAdapter.FooterItem item;

  PsyEvaluateFooterClickListener(PsyEvaluateAdapter.FooterLoadingHolder holder,
                                  PsyEvaluateAdapter.ItemCallback callback,
                                  PsyEvaluateAdapter.FooterItem item) {
    this.holder = holder;
    this.callback = callback;
    this.item = item;
  }

  @Override
  public void onClick(View v) {
    if (callback != null) {
      // The spinner appears before the callback runs, so the retry shows loading at once.
      holder.progressBar.setVisibility(View.VISIBLE);
      callback.onItemClick(v, holder.getAdapterPosition(), item);
    }
  }
}
