/*
 * Main-thread task that forwards the result code from a JavaScript refresh call to the callback,
 * skipped when the callback is null.
 */
package com.pridano.edu.webkit;

class RefreshTask implements Runnable {
    final JsBridge bridge;
    final int code;

    RefreshTask(JsBridge b, int code) {
        this.bridge = b;
        this.code = code;
    }

    @Override
    public void run() {
        if (bridge.callback != null) {
            bridge.callback.refresh(code);
        }
    }
}
