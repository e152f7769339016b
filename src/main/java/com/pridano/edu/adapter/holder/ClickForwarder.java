/*
 * Click listener that reads the holder's trigger at click time and fires it; with no trigger the
 * click does nothing.
 */
package com.pridano.edu.adapter.holder;

import android.view.View;

class ClickForwarder implements View.OnClickListener {

  final ClickableHolder holder;

  ClickForwarder(ClickableHolder holder) {
    this.holder = holder;
  }

  @Override
  public void onClick(View v) {
    if (holder.listener != null) {
      holder.listener.fire();
    }
  }
}
