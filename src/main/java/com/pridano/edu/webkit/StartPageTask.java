/*
 * Main-thread task that hands the startPage string from JavaScript to the callback, skipped when
 * the callback is null.
 */
package com.pridano.edu.webkit;

class StartPageTask implements Runnable {
    final JsBridge bridge;
    final String payload;

    StartPageTask(JsBridge b, String payload) {
        this.bridge = b;
        this.payload = payload;
    }

    @Override
    public void run() {
        if (bridge.callback != null) {
            bridge.callback.startPage(payload);
        }
    }
}
