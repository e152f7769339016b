/*
 * Gson TypeToken subclass giving the List<WebkitMenuItem> type used to parse menu JSON for the
 * toolbar.
 */
package com.pridano.edu.webkit;

import android.edu.business.domain.webkit.WebkitMenuItem;

import java.util.List;

class MenuItemListToken extends com.google.gson.reflect.TypeToken<List<WebkitMenuItem>> {
    final WebkitMenuBridge bridge;

    MenuItemListToken(WebkitMenuBridge b) {
        this.bridge = b;
    }
}
