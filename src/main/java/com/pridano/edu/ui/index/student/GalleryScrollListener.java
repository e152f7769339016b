/*
 * Posts holder.runnable 50 ms after scrolling stops, but only when a callback and a selected
 * student are set, and cancels it as soon as scrolling resumes.
 */
package com.pridano.edu.ui.index.student;

import android.support.v7.widget.RecyclerView;

class GalleryScrollListener extends RecyclerView.OnScrollListener {

    final StudentGalleryHolder holder;

    GalleryScrollListener(StudentGalleryHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            if (holder.callback != null && holder.selectedStudent != null) {
                holder.itemView.postDelayed(holder.runnable, 50L);
            }
        } else {
            // Dragging or settling removes any pending post, so the task runs only once the list
            // has stayed idle for the full 50 ms.
            holder.itemView.removeCallbacks(holder.runnable);
        }
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
    }
}
