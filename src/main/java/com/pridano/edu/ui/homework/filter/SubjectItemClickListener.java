/*
 * Reports a tap on a subject cell to the subject click listener, passing the holder's position and
 * the subject's id.
 */
package com.pridano.edu.ui.homework.filter;

import android.view.View;

class SubjectItemClickListener implements View.OnClickListener {
    final HomeworkFilterAdapter.SubjectHolder holder;
    final HomeworkFilterAdapter.SubjectClickListener listener;
    final HomeworkFilterAdapter.SubjectItem subjectItem;

    SubjectItemClickListener(HomeworkFilterAdapter.SubjectHolder holder,
                             HomeworkFilterAdapter.SubjectClickListener listener,
                             HomeworkFilterAdapter.SubjectItem subjectItem) {
        this.holder = holder;
        this.listener = listener;
        this.subjectItem = subjectItem;
    }

    @Override
    public void onClick(View v) {
        if (listener != null) {
            // The position is read at click time rather than at bind time, so it stays correct
            // after rows above this one are inserted or removed.
            listener.onSubjectToggled(holder.getAdapterPosition(), subjectItem.getSubject().subjectID);
        }
    }
}
