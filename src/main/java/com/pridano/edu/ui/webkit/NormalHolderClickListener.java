/*
 * Click handler for a normal menu row that passes the row item's action string to the menu
 * callback, such as WebkitMenuCallback.
 */
package com.pridano.edu.ui.webkit;

import android.edu.business.domain.webkit.WebkitMenuItem;
import android.view.View;

class NormalHolderClickListener implements View.OnClickListener {
    final WebkitMenuAdapter.NormalHolder holder;
    final WebkitMenuAdapter.MenuCallback callback;
    final WebkitMenuItem item;

    NormalHolderClickListener(WebkitMenuAdapter.NormalHolder holder, WebkitMenuAdapter.MenuCallback callback, WebkitMenuItem item) {
        this.holder = holder;
        this.callback = callback;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        // With no callback set the click does nothing; item must be non-null, because its action
        // is read.
        if (callback != null)
            callback.onItemClick(item.action);

    }
}
