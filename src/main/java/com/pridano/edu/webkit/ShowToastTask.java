/*
 * Main-thread task that shows the message as a short toast on the bridge's context, since a toast
 * needs a thread with a Looper.
 */
package com.pridano.edu.webkit;

import android.widget.Toast;

class ShowToastTask implements Runnable {
    final JsBridge bridge;
    final String message;

    ShowToastTask(JsBridge b, String msg) {
        this.bridge = b;
        this.message = msg;
    }

    @Override
    public void run() {
        Toast.makeText(bridge.context, message, Toast.LENGTH_SHORT).show();
    }
}
