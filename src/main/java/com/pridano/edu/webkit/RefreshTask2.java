/*
 * Runnable that calls the bridge callback's resultRefresh, and does nothing when the callback is
 * null.
 */
package com.pridano.edu.webkit;

class RefreshTask2 implements Runnable {

  final JsBridge bridge;

  RefreshTask2(JsBridge bridge) {
    this.bridge = bridge;
  }

  @Override
  public void run() {
    if (bridge.callback != null) {
      bridge.callback.resultRefresh();
    }
  }
}
