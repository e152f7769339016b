/*
 * Gson TypeToken subclass whose generic superclass carries List<WebkitMenuItem>, so getType()
 * yields that parameterized type for the custom menu JSON.
 */
package com.pridano.edu.webkit;

import android.edu.business.domain.webkit.WebkitMenuItem;

import java.util.List;

class CustomMenuItemListToken extends com.google.gson.reflect.TypeToken<List<WebkitMenuItem>> {
    final WebkitMenuBridge bridge;

    CustomMenuItemListToken(WebkitMenuBridge b) {
        this.bridge = b;
    }
}
