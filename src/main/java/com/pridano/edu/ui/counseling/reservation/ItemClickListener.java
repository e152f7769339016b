/*
 * Click handler for text rows: only items of type 1, the date row built by ItemsObserver, open the
 * date picker, and only when the holder has a form listener.
 */
package com.pridano.edu.ui.counseling.reservation;

import android.view.View;

class ItemClickListener implements View.OnClickListener {

    final TextHolder holder;
    final DateItem item;

    ItemClickListener(TextHolder holder, DateItem item) {
        this.holder = holder;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        if (holder.listener != null && item.type == 1) {
            holder.showDatePicker(item);
        }
    }
}
