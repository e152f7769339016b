/*
 * Turns the index list's callbacks into fragment actions. These include switching the shown
 * student, opening the student, ID-card, web and scan screens, and starting attendance or function
 * loads through the presenters. It reads and writes the fragment's shared fields directly, mainly
 * currentStudent, presenter, scanPresenter and pinEntryEditText. Each callback therefore acts on
 * whichever student is current when it fires.
 */
package com.pridano.edu.ui.index;

import android.edu.business.domain.PortalConfig;
import android.edu.business.domain.Student;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import app.ui.TimePickerHelper;
import com.alimuzaffar.lib.pin.PinEntryEditText;
import com.pridano.edu.portal.PortalActions;
import com.pridano.edu.portal.PortalState;
import com.pridano.edu.ui.scan.ScanFragment;
import com.pridano.edu.ui.school.SchoolIDCardFragment;
import com.pridano.edu.ui.student.StudentCardFragment;
import com.pridano.edu.ui.webkit.WebkitFragment;
import com.pridano.edu.util.AppRouter;
import com.pridano.edu.util.IntentNavigator;
import com.pridano.edu.R;

class IndexActionListener implements IndexCallback {
    final IndexFragment indexFragment;

    IndexActionListener(IndexFragment indexFragment) {
        this.indexFragment = indexFragment;
    }

    @Override
    public void refreshStudentList() {
        indexFragment.resetAndRefresh();
    }

    @Override
    public void selectStudent(Student student) {
        // Picking the student already shown does nothing. Otherwise currentStudent is set first,
        // so the remember, greeting, adapter and reset steps all act on the new student.
        if (indexFragment.isStudentChanged(student)) {
            indexFragment.currentStudent = student;
            indexFragment.rememberStudent(student);
            indexFragment.showGreeting(student);
            indexFragment.updateAdapterStudent(student);
            indexFragment.resetAndRefresh();
        }
    }

    @Override
    public void onElectricitySelected(Student student) {
        Bundle args = new Bundle();
        // The whole Student goes under the key student, whereas onStudentSelected passes only its
        // studentID.
        args.putSerializable("student", student);
        IntentNavigator.openFragmentWithArgs(indexFragment, SchoolIDCardFragment.class, args);
    }

    @Override
    public void onStudentSelected(Student student) {
        if (student != null) {
            Bundle args = new Bundle();
            args.putSerializable("studentID", student.studentID);
            IntentNavigator.openFragmentWithArgs(indexFragment, StudentCardFragment.class, args);
        }
    }

    @Override
    public void onRetry() {
        indexFragment.openCircle(indexFragment.currentStudent);
    }

    @Override
    public void inputInfo() {
        // The URL comes from the portal store's current state. With no state, no config or no
        // bindStudent entry, nothing opens.
        PortalState remoteState = (PortalState) PortalActions.getStore(indexFragment.getContext()).state();
        if (remoteState != null) {
            PortalConfig config = remoteState.config;
            if (config != null && config.bindStudent != null) {
                IntentNavigator.startWebkitActivity(indexFragment.getContext(), null, config.bindStudent.url);
            }
        }
    }

    @Override
    public void showDialog(String studentID, String url) {
        WebkitFragment.openUrl(indexFragment, url);
    }

    @Override
    public void openLink(String studentID, String url) {
        // An empty url stops here with a toast asking for a school ID. A non-empty one loads
        // attendance for studentID with the flag set to true.
        if (TextUtils.isEmpty(url)) {
            indexFragment.showToast(indexFragment.getString(R.string.index_student_please_enter_school_id));
            return;
        }
        if (indexFragment.presenter != null) {
            indexFragment.presenter.loadAttendance(studentID, url, true);
        }
    }

    @Override
    public void onError(String action) {
        if (indexFragment.isLeaveRequest(action)) {
            indexFragment.showHelpDialog();
        } else {
            AppRouter.openAppLinkWithStudentReturn(indexFragment, indexFragment.currentStudent, action);
        }
    }

    @Override
    public void startScan() {
        IntentNavigator.openFragmentForResult(indexFragment, ScanFragment.class, 1);
    }

    @Override
    public void onNotice(String noticeId) {
        // Functions load only when noticeId is non-empty and both a presenter and a current
        // student exist; false is passed as the last flag.
        if (!TextUtils.isEmpty(noticeId) && indexFragment.presenter != null && indexFragment.currentStudent != null) {
            indexFragment.presenter.loadFunctions(noticeId, indexFragment.currentStudent.studentID, false);
        }
    }

    // 加载并显示课程表
    @Override
    public void clearSession() {

        if (indexFragment.currentStudent != null) {
            WebkitFragment.openUrl(indexFragment, indexFragment.currentStudent.timetableUrl);
        }
    }

    @Override
    public void showTip(View editText, String key) {
        if (editText != null) {
            // A non-null editText must be a PinEntryEditText, because it is cast and kept on the
            // fragment.
            indexFragment.pinEntryEditText = (PinEntryEditText) editText;
        }
        // Without a scanPresenter the key is dropped. With one, the keyboard is hidden before the
        // student is bound with the key and true.
        if (indexFragment.scanPresenter != null) {
            TimePickerHelper.hideKeyboard(indexFragment.getContext(), editText);
            indexFragment.scanPresenter.bindStudent(key, true);
        }
    }
}
