/*
 * Applies a student picked from the menu to the archive fragment. It stores the ID, asks the
 * fragment to load and update for that student, then closes the open popup.
 */
package com.pridano.edu.ui.psy.archive;

class MenuSelectListener implements PsyMenuAdapter.OnMenuSelectListener {
    final PsyArchiveFragment fragment;

    MenuSelectListener(PsyArchiveFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSelect(String studentId) {
        // The ID is stored before the load and update calls, so anything they read from the
        // fragment already sees the new student.
        fragment.studentID = studentId;
        fragment.loadStudent(studentId);
        fragment.updateStudent(studentId);
        if (null != fragment.studentPopup)
            fragment.studentPopup.dismiss();
    }
}
