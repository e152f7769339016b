/*
 * Main-thread task that hands the requested keys string to the callback's getUserValues, skipped
 * when no callback is set.
 */
package com.pridano.edu.webkit;

class GetUserValuesTask implements Runnable {
    final JsBridge bridge;
    final String payload;

    GetUserValuesTask(JsBridge b, String payload) {
        this.bridge = b;
        this.payload = payload;
    }

    @Override
    public void run() {
        if (bridge.callback != null) {
            bridge.callback.getUserValues(payload);
        }
    }
}
