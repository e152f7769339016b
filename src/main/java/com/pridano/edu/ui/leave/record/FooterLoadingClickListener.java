/*
 * Handles a tap on the list's load-more footer. If a click callback is set, it shows the holder's
 * progress bar and then passes the footer item and the holder's current adapter position to that
 * callback.
 */
package com.pridano.edu.ui.leave.record;

import android.view.View;

import com.pridano.edu.ui.message.ItemClickListener;

class FooterLoadingClickListener implements View.OnClickListener {

    final LeaveRecordAdapter.FooterLoadingHolder holder;

    final ItemClickListener itemCallback;

    final LeaveRecordAdapter.FooterItem footerItem;

    FooterLoadingClickListener(LeaveRecordAdapter.FooterLoadingHolder h, ItemClickListener c,
        LeaveRecordAdapter.FooterItem i) {
        holder = h;
        itemCallback = c;
        footerItem = i;
    }

    @Override
    public void onClick(View v) {
        // 处理点击加载更多事件
        if (itemCallback != null) {
            // The spinner is made visible before the callback runs, so it is already showing while
            // the next-page request starts.
            holder.progressBar.setVisibility(View.VISIBLE);
            itemCallback.onItemClick(v, holder.getAdapterPosition(), footerItem);
        }
    }
}
