/*
 * Reports a click on a student cell to the adapter's ItemClickListener, passing the holder's
 * adapter position.
 */
package com.pridano.edu.ui.message.attendance;

import android.view.View;

class StudentClickListener implements View.OnClickListener {
    final HeaderGridViewAdapter.StudentHolder holder;
    final HeaderGridViewAdapter.ItemClickListener listener;

    StudentClickListener(HeaderGridViewAdapter.StudentHolder holder, HeaderGridViewAdapter.ItemClickListener listener) {
        this.holder = holder;
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        if ( listener != null ) {
            // The position is read at click time, so it reflects later moves. If the holder is
            // detached, getAdapterPosition returns RecyclerView.NO_POSITION (-1).
            listener.onItemClick(holder.getAdapterPosition());
        }
    }
}
