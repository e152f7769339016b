/*
 * Hands holder.currentStudent, as last stored by the selection listener, to callback.selectStudent
 * when a callback is set.
 */
package com.pridano.edu.ui.index.student;

class SnapToCenterRunnable implements Runnable {

    final StudentGalleryHolder holder;

    SnapToCenterRunnable(StudentGalleryHolder holder) {
        this.holder = holder;
    }

    @Override
    public void run() {
        if (holder.callback != null) {
            holder.callback.selectStudent(holder.currentStudent);
        }
    }
}
