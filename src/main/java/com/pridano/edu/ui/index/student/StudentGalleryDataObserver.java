/*
 * Keeps the adapter's items in step with its students. On each full data change it clears items
 * and adds one StudentItem per non-null student, marking each as single when the list holds
 * exactly one entry.
 */
package com.pridano.edu.ui.index.student;

import android.edu.business.domain.Student;
import android.support.v7.widget.RecyclerView;

class StudentGalleryDataObserver extends RecyclerView.AdapterDataObserver {

    final StudentGalleryAdapter adapter;

    StudentGalleryDataObserver(StudentGalleryAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onChanged() {
        super.onChanged();
        adapter.items.clear();
        if (adapter.students != null && !adapter.students.isEmpty()) {
            for (Student mode : adapter.students) {
                if (mode != null) {
                    adapter.items.add(new StudentGalleryAdapter.StudentItem(mode, adapter.students.size() == 1));
                }
            }
        }
    }
}
