/*
 * Main-thread task that calls the bridge's showDialog, which forwards to its listener.
 */
package com.pridano.edu.webkit;

class PictureDialogTask implements Runnable {
    final PictureDialogBridge bridge;

    PictureDialogTask(PictureDialogBridge bridge) {
        this.bridge = bridge;
    }

    @Override
    public void run() {
        bridge.showDialog();
    }
}
