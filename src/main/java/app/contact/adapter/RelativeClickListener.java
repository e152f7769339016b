/*
 * Sends a relative row's url to the listener's onUrlClick when the row is tapped; taps are ignored
 * when no listener was passed in.
 */
package app.contact.adapter;

import android.im.repository.domain.Relative;
import android.view.View;

import app.im.list.ItemActionListener;

class RelativeClickListener implements View.OnClickListener {
    final RelativeAdapter.RelativeViewHolder viewHolder;
    final ItemActionListener actionListener;
    final Relative relative;

    RelativeClickListener(RelativeAdapter.RelativeViewHolder viewHolder,
                          ItemActionListener actionListener, Relative relative) {
        this.viewHolder = viewHolder;
        this.actionListener = actionListener;
        this.relative = relative;
    }

    @Override
    public void onClick(View v) {
        if (actionListener != null) {
            // relative is not null for rows built by RelativeDataObserver, which skips null
            // entries.
            actionListener.onUrlClick(relative.url);
        }
    }
}
