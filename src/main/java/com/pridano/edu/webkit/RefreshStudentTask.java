/*
 * Main-thread task that invokes the callback's refreshStudentInfos, skipped when no callback is
 * set.
 */
package com.pridano.edu.webkit;

class RefreshStudentTask implements Runnable {
    final JsBridge bridge;

    RefreshStudentTask(JsBridge b) {
        this.bridge = b;
    }

    @Override
    public void run() {
        if (bridge.callback != null) {
            bridge.callback.refreshStudentInfos();
        }
    }
}
