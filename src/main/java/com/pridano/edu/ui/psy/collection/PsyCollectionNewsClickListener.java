/*
 * Click handler for one news row. It keeps the row's holder, the item callback and the News it
 * shows, and passes that news' detailUrl to the callback's onSelected.
 */
package com.pridano.edu.ui.psy.collection;

import android.edu.business.domain.psy.News;
import android.view.View;

class PsyCollectionNewsClickListener implements View.OnClickListener {
  final PsyCollectionInfoAdapter.StandardHolder holder;
  final PsyCollectionInfoAdapter.ItemCallback callback;
  final News news;

  PsyCollectionNewsClickListener(PsyCollectionInfoAdapter.StandardHolder holder,
                                 PsyCollectionInfoAdapter.ItemCallback callback,
                                 News news) {
    this.holder = holder;
    this.callback = callback;
    this.news = news;
  }

  @Override
  public void onClick(View v) {
    // With no callback set, a tap on the row does nothing.
    if (callback != null) {
      callback.onSelected(news.detailUrl);
    }
  }
}
