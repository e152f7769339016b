/*
 * Toolbar menu click handler that loads the menu item's action string as a URL into the bridge's
 * WebView.
 */
package com.pridano.edu.webkit;

import android.edu.business.domain.webkit.WebkitMenuItem;
import android.view.MenuItem;

class MenuItemClickListener implements MenuItem.OnMenuItemClickListener {
    final WebkitMenuBridge bridge;
    final WebkitMenuItem item;

    MenuItemClickListener(WebkitMenuBridge b, WebkitMenuItem item) {
        this.bridge = b;
        this.item = item;
    }

    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {
        if (bridge.webkit != null)
            bridge.webkit.loadUrl(item.action);
        // Returning false leaves the click unconsumed, so further menu handling still runs.
        return false;
    }
}
