/*
 * Main-thread task that forwards a zone string to the bridge's callback, doing nothing if no
 * callback is set.
 */
package com.pridano.edu.webkit;

class AddZoneTask implements Runnable {
    final JsBridge bridge;
    final String zone;

    AddZoneTask(JsBridge b, String zone) {
        this.bridge = b;
        this.zone = zone;
    }

    @Override
    public void run() {
        if (bridge.callback != null) {
            bridge.callback.addZone(zone);
        }
    }
}
