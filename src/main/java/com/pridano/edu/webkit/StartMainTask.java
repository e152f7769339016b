/*
 * Main-thread task that passes the index from a JavaScript toStartMainActivity call to the
 * callback, skipped when the callback is null.
 */
package com.pridano.edu.webkit;

class StartMainTask implements Runnable {
    final JsBridge bridge;
    final int index;

    StartMainTask(JsBridge b, int index) {
        this.bridge = b;
        this.index = index;
    }

    @Override
    public void run() {
        if (bridge.callback != null) {
            bridge.callback.toStartMainActivity(index);
        }
    }
}
