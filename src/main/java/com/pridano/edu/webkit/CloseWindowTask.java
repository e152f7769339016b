/*
 * Runnable that passes the stored result code to the bridge callback's closeWindow, and does
 * nothing when no callback is set.
 */
package com.pridano.edu.webkit;

class CloseWindowTask implements Runnable {

  final JsBridge bridge;
  final int result;

  CloseWindowTask(JsBridge bridge, int result) {
    this.bridge = bridge;
    this.result = result;
  }

  @Override
  public void run() {
    if (bridge.callback != null) {
      bridge.callback.closeWindow(result);
    }
  }
}
