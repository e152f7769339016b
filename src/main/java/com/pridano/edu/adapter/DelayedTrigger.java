/*
 * Click action for clickable holders: resets the adapter's modes, notifies a data change, then
 * schedules the delayed runnable after delayMillis.
 */
package com.pridano.edu.adapter;

class DelayedTrigger implements Trigger {

  final DelayedAdapter adapter;

  DelayedTrigger(DelayedAdapter adapter) {
    this.adapter = adapter;
  }

  @Override
  public void fire() {
    adapter.resetModes();
    adapter.notifyDataSetChanged();
    adapter.handler.postDelayed(adapter.delayedRefresh, adapter.delayMillis);
  }
}
