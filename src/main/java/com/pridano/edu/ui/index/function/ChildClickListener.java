/*
 * Handles a tap on one function tile: a disabled item only shows its message in a short toast;
 * otherwise the item is handed to the callback and, when it has unread entries, the callback is
 * also told which function was opened.
 */
package com.pridano.edu.ui.index.function;

import android.content.Context;
import android.edu.business.domain.FunctionItem;
import android.view.View;
import android.widget.Toast;

import com.pridano.edu.ui.index.IndexCallback;

class ChildClickListener implements View.OnClickListener {
    final ChildHolder holder;
    final FunctionItem item;
    final IndexCallback callback;
    final Context context;

    ChildClickListener(ChildHolder holder, IndexCallback callback, FunctionItem item, Context context) {
        this.holder = holder;
        this.callback = callback;
        this.item = item;
        this.context = context;
    }

    @Override
    public void onClick(View view) {
        // With no callback set, nothing happens at all, not even the toast.
        if (null != callback) {
            // Disabled tiles stop here, so they neither open nor clear their unread notice.
            if (item.isDisable) {
                Toast.makeText(context, item.disableMessage, Toast.LENGTH_SHORT).show();
                return;
            }

            String url = item.url;
            String title = item.title;
            if (!item.isNative()) {
                callback.showDialog(title, url);
            } else {
                // Native
                callback.onError(url);
            }

            // Reported after the open or error call, and only for counts above zero.
            if (item.unreadCount > 0) {
                callback.onNotice(item.functionID);
            }
        }
    }
}
