/*
 * JavaScript interface that turns menu JSON from a page into WebkitMenuItem lists. Parsing happens
 * on the calling JavaScript thread, and the list is then posted to the main thread. There, items
 * from inflateCustomMenu go to the callback's setMenuItems, while items from inflateMenu replace
 * the toolbar's menu. Clicking a rendered item loads its action into the WebView.
 */
package com.pridano.edu.webkit;

import android.content.Context;
import android.edu.business.domain.webkit.WebkitMenuItem;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.pridano.edu.ui.webkit.WebkitActions;

import java.util.List;

public class WebkitMenuBridge extends BaseBridge {
    private Toolbar toolbar;
    private WebkitActions callback;
    private final Context context;

    final WebView webkit;

    public WebkitMenuBridge(Context context, WebView webkit) {
        this.context = context;
        this.webkit = webkit;
    }

    public void setCallback(WebkitActions c) {
        this.callback = c;
    }

    public void setToolbar(Toolbar toolbar) {
        this.toolbar = toolbar;
    }

    final void notifyCallback(List<WebkitMenuItem> items) {
        if (callback != null) {
            callback.setMenuItems(items);
        }
    }

    final void renderMenu(List<WebkitMenuItem> items) {
        // With no toolbar set, the items are ignored.
        if (toolbar != null) {
            Menu menu = toolbar.getMenu();
            menu.clear();//先清空掉menu
            // A null or empty list leaves the menu cleared.
            if (items != null && !items.isEmpty()) {
                // 填充
                for (int i = 0; i < items.size(); i++) {
                    WebkitMenuItem it = items.get(i);
                    MenuItem item = menu.add(it.title);
                    // A single item is always shown on the toolbar; with two or more items, e.g.
                    // three, every item goes to the overflow menu.
                    item.setShowAsAction(items.size() == 1 ? MenuItem.SHOW_AS_ACTION_ALWAYS : MenuItem.SHOW_AS_ACTION_NEVER);
                    item.setOnMenuItemClickListener(new MenuItemClickListener(this, it));
                }
            }
        }
    }

    @JavascriptInterface
    public void inflateCustomMenu(final String json) {
        CustomMenuItemListToken token = new CustomMenuItemListToken(this);

        // The token subclass supplies the List<WebkitMenuItem> type, which a plain class literal
        // cannot express.
        List<WebkitMenuItem> items = (List<WebkitMenuItem>) app.net.client.JsonHelper.fromJsonType(json, token.getType());

        runOnUiThread(new NotifyMenuTask(this, items));
    }

    @JavascriptInterface
    public void inflateMenu(final String json) {
        MenuItemListToken token = new MenuItemListToken(this);

        List<WebkitMenuItem> items = (List<WebkitMenuItem>) app.net.client.JsonHelper.fromJsonType(json, token.getType());

        runOnUiThread(new RenderMenuTask(this, items));
    }
}
