/*
 * Main-thread task that invokes the callback's postRefreshIndexMessageUI, skipped when no callback
 * is set.
 */
package com.pridano.edu.webkit;

class RefreshIndexTask implements Runnable {
    final JsBridge bridge;

    RefreshIndexTask(JsBridge b) {
        this.bridge = b;
    }

    @Override
    public void run() {
        if (bridge.callback != null) {
            bridge.callback.postRefreshIndexMessageUI();
        }
    }
}
