/*
 * Main-thread task that hands the values string from JavaScript to the callback's setUserValues,
 * skipped when no callback is set.
 */
package com.pridano.edu.webkit;

class SetUserValuesTask implements Runnable {
    final JsBridge bridge;
    final String payload;

    SetUserValuesTask(JsBridge b, String payload) {
        this.bridge = b;
        this.payload = payload;
    }

    @Override
    public void run() {
        if (bridge.callback != null) {
            bridge.callback.setUserValues(payload);
        }
    }
}
