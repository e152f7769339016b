/*
 * Forwards a tap on a menu row to the listener's onUrlClick with the url of the item it was
 * created for, doing nothing when no listener was bound.
 */
package app.contact.adapter;

import android.view.View;

import app.im.list.ItemActionListener;

class MenuItemClickListener implements View.OnClickListener {
    final HeaderContactListAdapter.MenuViewHolder holder;
    final ItemActionListener listener;
    final HeaderContactListAdapter.MenuItem2 item;

    MenuItemClickListener(HeaderContactListAdapter.MenuViewHolder holder,
                          ItemActionListener listener, HeaderContactListAdapter.MenuItem2 item) {
        this.holder = holder;
        this.listener = listener;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        if (listener != null) {
            listener.onUrlClick(item.url);
        }
    }
}
