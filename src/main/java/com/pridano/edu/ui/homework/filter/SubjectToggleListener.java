/*
 * Toggles a subject id in the adapter's selected set, then has the adapter update the row at that
 * position.
 */
package com.pridano.edu.ui.homework.filter;

import android.text.TextUtils;

class SubjectToggleListener implements HomeworkFilterAdapter.SubjectClickListener {

    final HomeworkFilterAdapter adapter;

    SubjectToggleListener(HomeworkFilterAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onSubjectToggled(int pos, String subjectID) {
        // An empty or null id is ignored, so a blank entry never enters the selection.
        if (TextUtils.isEmpty(subjectID)) {
            return;
        }
        if (adapter.selectedSubjectIds.isEmpty()) {
            adapter.selectedSubjectIds.add(subjectID);
        } else {
            // Example: tapping the same subject twice first adds its id, then removes it.
            if (adapter.selectedSubjectIds.contains(subjectID)) {
                adapter.selectedSubjectIds.remove(subjectID);
            } else {
                adapter.selectedSubjectIds.add(subjectID);
            }
        }

        adapter.toggleSubject(pos, subjectID);
    }
}
