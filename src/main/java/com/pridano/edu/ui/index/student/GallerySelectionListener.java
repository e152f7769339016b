/*
 * Stores the student that the gallery layout manager reports as selected in holder.currentStudent,
 * using the adapter item at that position; SnapToCenterRunnable later passes this value to the
 * callback.
 */
package com.pridano.edu.ui.index.student;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.pridano.edu.gallery.GalleryLayoutManager;

class GallerySelectionListener implements GalleryLayoutManager.OnItemSelectedListener {

    final StudentGalleryHolder holder;

    GallerySelectionListener(StudentGalleryHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onItemSelected(RecyclerView recyclerView, View item, int position) {
        if (holder.adapter != null && holder.selectedStudent != null) {
            holder.currentStudent = holder.adapter.getItem(position);
        }
    }
}
