/*
 * Main-thread task that passes parsed custom menu items to the bridge's callback through
 * notifyCallback, which ignores them when no callback is set.
 */
package com.pridano.edu.webkit;

import android.edu.business.domain.webkit.WebkitMenuItem;

import java.util.List;

class NotifyMenuTask implements Runnable {
    final WebkitMenuBridge bridge;
    final List<WebkitMenuItem> items;

    NotifyMenuTask(WebkitMenuBridge b, List<WebkitMenuItem> items) {
        this.bridge = b;
        this.items = items;
    }

    @Override
    public void run() {
        bridge.notifyCallback(items);
    }
}
