/*
 * Main-thread task that invokes the callback's refreshWebView, skipped when no callback is set.
 */
package com.pridano.edu.webkit;

class RefreshWebViewTask implements Runnable {
    final JsBridge bridge;

    RefreshWebViewTask(JsBridge b) {
        this.bridge = b;
    }

    @Override
    public void run() {
        if (bridge.callback != null) {
            bridge.callback.refreshWebView();
        }
    }
}
