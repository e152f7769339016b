/*
 * Retry handler for the loading footer after a failed page load. It shows the spinner at once,
 * then reports the tap with the footer item, which AdapterActionListener turns into a next-page
 * request.
 */
package com.pridano.edu.ui.check;

import android.view.View;

class FooterLoadingClickListener implements View.OnClickListener {

    final CheckRelationAdapter.FooterLoadingHolder holder;
    final CheckRelationAdapter.ActionListener listener;
    final CheckRelationAdapter.FooterLoadingItem item;

    FooterLoadingClickListener(CheckRelationAdapter.FooterLoadingHolder holder, CheckRelationAdapter.ActionListener listener, CheckRelationAdapter.FooterLoadingItem item) {
        this.holder = holder;
        this.listener = listener;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        // Without a listener the tap does nothing, and the spinner is not shown either.
        if (null != listener) {
            holder.progressBar.setVisibility(View.VISIBLE);
            listener.onLoadMoreClick(v, holder.getAdapterPosition(), this.item);
        }
    }

}
