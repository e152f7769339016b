/*
 * Runnable that passes the stored enabled value to the bridge callback's refreshEnable, and does
 * nothing when no callback is set.
 */
package com.pridano.edu.webkit;

class RefreshEnableTask implements Runnable {

  final JsBridge bridge;
  final int enabled;

  RefreshEnableTask(JsBridge bridge, int enabled) {
    this.bridge = bridge;
    this.enabled = enabled;
  }

  @Override
  public void run() {
    if (bridge.callback != null) {
      bridge.callback.refreshEnable(enabled);
    }
  }
}
