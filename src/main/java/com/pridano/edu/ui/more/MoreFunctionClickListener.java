/*
 * Click handler bound to one More item and the adapter's callback, created anew on each bind.
 */
package com.pridano.edu.ui.more;

import android.edu.business.domain.MoreFunction;
import android.view.View;
import android.widget.Toast;

/**
 * A disabled function only shows its message; an in-app link goes to onOpenNative, any other url
 * to onOpenUrl.
 */
class MoreFunctionClickListener implements View.OnClickListener {
    final MoreFunction.Item item;
    final MoreAdapter.ItemActionCallback callback;

    MoreFunctionClickListener(MoreFunction.Item item, MoreAdapter.ItemActionCallback callback) {
        this.item = item;
        this.callback = callback;
    }

    @Override
    public void onClick(View v) {
        // The disable check comes first, so a disabled item gives feedback even when no callback
        // is set.
        if (item.isDisable) {
            Toast.makeText(v.getContext(), item.disableMessage, Toast.LENGTH_SHORT).show();
            return;
        }
        if (callback == null) {
            return;
        }
        // isNative decides the route, and only the web path also passes the item's title.
        if (item.isNative()) {
            callback.onOpenNative(item.url);
        } else {
            callback.onOpenUrl(item.title, item.url);
        }
    }
}
