/*
 * Broadcast callback that reloads the more fragment's functions with a forced refresh when the
 * notify-message action arrives. The channel is not checked, and any other action is ignored.
 */
package com.pridano.edu.ui.more;

import android.os.Bundle;
import android.text.TextUtils;

import app.broadcast.BroadcastManager;
import com.pridano.edu.event2.EventActions;

class MoreReceiverCallback implements BroadcastManager.ReceiverCallback {

  final MoreFragment moreFragment;

  MoreReceiverCallback(MoreFragment moreFragment) {
    this.moreFragment = moreFragment;
  }

  @Override
  public void onMessage(String channel, String action, Bundle data) {
    if (TextUtils.equals(action, EventActions.ACTION_NOTIFY_MESSAGE)) {
      moreFragment.loadFunctions(true);
    }
  }
}
