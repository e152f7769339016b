/*
 * Passes a tap on a record row to the item callback, together with the row's LeaveRecord and the
 * holder's adapter position. The position is read at click time. Nothing happens when no callback
 * is set.
 */
package com.pridano.edu.ui.leave.record;

import android.edu.business.domain.leave.LeaveRecord;
import android.view.View;

import com.pridano.edu.ui.message.ItemClickListener;

class RecordClickListener implements View.OnClickListener {

    final ItemClickListener itemCallback;

    final LeaveRecordAdapter.RecordHolder holder;

    final LeaveRecord record;

    RecordClickListener(LeaveRecordAdapter.RecordHolder h, ItemClickListener c, LeaveRecord r) {
        holder = h;
        itemCallback = c;
        record = r;
    }

    @Override
    public void onClick(View v) {
        if (itemCallback != null) {
            itemCallback.onItemClick(v, holder.getAdapterPosition(), record);
        }
    }
}
