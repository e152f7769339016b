/*
 * Turns a tap on the search row into an onSearchClick call on the listener given at bind time,
 * ignoring taps when that listener is null.
 */
package app.contact.adapter;

import android.view.View;

import app.im.list.ItemActionListener;

class SearchClickListener implements View.OnClickListener {
    final ContactListAdapter.SearchViewHolder holder;
    final ItemActionListener listener;

    SearchClickListener(ContactListAdapter.SearchViewHolder holder, ItemActionListener listener) {
        this.holder = holder;
        this.listener = listener;
    }

    @Override
    public void onClick(View view) {
        if (null != listener) {
            listener.onSearchClick();
        }
    }
}
