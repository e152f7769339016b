/*
 * Applies portal store states to the index screen. A successful students load looks up the
 * remembered student id in the new list, pushes the list and that student into the adapter,
 * remembers and greets the student, and reloads their data. An empty list hides the app bar and
 * disables pull-to-refresh.
 */
package com.pridano.edu.ui.index;

import android.edu.business.domain.Student;

import store.StateSubject.StateObserver;
import com.pridano.edu.portal.PortalState;

import java.util.List;

class StudentsLoadListener implements StateObserver<PortalState> {
    final IndexFragment indexFragment;

    StudentsLoadListener(IndexFragment indexFragment) {
        this.indexFragment = indexFragment;
    }

    @Override
    public void onStateChanged(PortalState remoteState) {
        if (indexFragment.adapter == null) {
            return;
        }
        if (remoteState.type == PortalState.PortalStatus.STUDENTS_SUCCESS) {
            // A pending bind-card change ends here: loading hides and the flag clears, so
            // StateListener refreshes again rather than opening the binding page.
            if (indexFragment.bindCardChanged) {
                indexFragment.hideLoading();
                indexFragment.bindCardChanged = false;
            }
            List<Student> students = remoteState.students;
            if (students != null && !students.isEmpty()) {
                indexFragment.multipleRefreshLayout.setEnabled(true);// 设置下拉刷新
                String rememberId = indexFragment.getRememberedStudentId();
                Student currentStudent = indexFragment.findStudent(remoteState.students, rememberId);

                // A refresh is requested only when the student already shown differs by id from
                // the one found. It must come before updateStudents, which uses the request and
                // then clears it.
                if (indexFragment.currentStudent != null && currentStudent != null && !indexFragment.currentStudent.studentID.equals(currentStudent.studentID)) {
                    indexFragment.adapter.requestRefresh();
                }
                indexFragment.currentStudent = currentStudent;
                indexFragment.adapter.updateStudents(remoteState.students, currentStudent);
                indexFragment.rememberStudent(indexFragment.currentStudent);
                indexFragment.showGreeting(indexFragment.currentStudent);
                indexFragment.multipleRefreshLayout.showContent();
                indexFragment.setAppBarVisible(true);
                // refreshData runs only when findStudent returned a student.
                if (indexFragment.currentStudent != null) {
                    indexFragment.refreshData();
                }
            } else {
                indexFragment.setAppBarVisible(false);
                indexFragment.multipleRefreshLayout.setEnabled(false);// 禁止下拉刷新
                if (indexFragment.adapter != null) {
                    indexFragment.adapter.updateStudents(null, null);
                }
            }
        } else if (remoteState.type != PortalState.PortalStatus.INITIAL_SUCCESS
                && remoteState.type != PortalState.PortalStatus.INITIAL_FAILURE) {
            // A children's error or a cleared app clears the current student and the list; the
            // portal config's answer, which may come after the children's, leaves them.
            indexFragment.currentStudent = null;
            indexFragment.adapter.updateStudents(null, null);
        }
    }
}
