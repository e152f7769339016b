/*
 * Main-thread task that rebuilds the bridge's toolbar menu from parsed items; renderMenu runs here
 * because it touches Toolbar views.
 */
package com.pridano.edu.webkit;

import android.edu.business.domain.webkit.WebkitMenuItem;

import java.util.List;

class RenderMenuTask implements Runnable {
    final WebkitMenuBridge bridge;
    final List<WebkitMenuItem> items;

    RenderMenuTask(WebkitMenuBridge b, List<WebkitMenuItem> items) {
        this.bridge = b;
        this.items = items;
    }

    @Override
    public void run() {
        bridge.renderMenu(items);
    }
}
