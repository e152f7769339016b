/*
 * On click, passes the URL at the switcher's index to its callback. The index is read when the
 * click happens, not when the listener was attached.
 */
package com.pridano.edu.widget;

import android.view.View;

class ItemClickListener implements View.OnClickListener {

  final FlipRunnable flip;

  ItemClickListener(FlipRunnable flip) {
    this.flip = flip;
  }

  @Override
  public void onClick(View v) {
    // For example, with 3 URLs and index 3 nothing is sent; a null callback or a null URL list
    // also sends nothing.
    if (flip.switcher.callback != null
        && flip.switcher.urls != null
        && flip.switcher.urls.size() > flip.switcher.index) {
      String url = flip.switcher.urls.get(flip.switcher.index);
      flip.switcher.callback.onTextSelected(url);
    }
  }
}
