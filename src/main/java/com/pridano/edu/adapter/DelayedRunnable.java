/*
 * Runs after the delay posted by a click and fires the adapter's stored trigger, if one is set.
 */
package com.pridano.edu.adapter;

class DelayedRunnable implements Runnable {

  final DelayedAdapter adapter;

  DelayedRunnable(DelayedAdapter adapter) {
    this.adapter = adapter;
  }

  @Override
  public void run() {
    if (adapter.pendingTrigger != null) {
      adapter.pendingTrigger.fire();
    }
  }
}
