/*
 * Main-thread task that passes the JavaScript forResult payload to the bridge's callback, skipped
 * when the callback is null.
 */
package com.pridano.edu.webkit;

class ForResultTask implements Runnable {
    final JsBridge bridge;
    final String payload;

    ForResultTask(JsBridge b, String payload) {
        this.bridge = b;
        this.payload = payload;
    }

    @Override
    public void run() {
        if (bridge.callback != null) {
            bridge.callback.forResult(payload);
        }
    }
}
