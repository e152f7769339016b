/*
 * Forwards a click on a timeline row to the adapter's OnItemClickListener, passing the homework ID
 * of the row's details and the row position.
 */
package com.pridano.edu.ui.homework;

import android.edu.business.domain.homework.HomeworkDetails;
import android.view.View;

class HomeworkItemClickListener2 implements View.OnClickListener {

    final HomeworkTimelineAdapter.StandardHolder holder;
    final HomeworkTimelineAdapter.OnItemClickListener listener;
    final HomeworkDetails details;

    HomeworkItemClickListener2(HomeworkTimelineAdapter.StandardHolder holder, HomeworkTimelineAdapter.OnItemClickListener listener, HomeworkDetails details) {
        this.holder = holder;
        this.listener = listener;
        this.details = details;
    }

    @Override
    public void onClick(View v) {
        if (listener != null) {
            // The position is read from the holder at click time, not captured at bind time, so it
            // follows later inserts and removals. It can be RecyclerView.NO_POSITION while a
            // layout is pending.
            listener.onItemClick(details.homeworkID, holder.getAdapterPosition());
        }
    }
}
