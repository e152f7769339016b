/*
 * Callback contract for the index screen. It extends StudentGalleryAdapter.StudentActionCallback
 * with methods for errors, notices, retry, tips, dialogs, links, scanning, info input, refreshing
 * and selecting students, and clearing the session.
 */
package com.pridano.edu.ui.index;

import android.edu.business.domain.Student;
import android.view.View;

import com.pridano.edu.ui.index.student.StudentGalleryAdapter;

public interface IndexCallback extends StudentGalleryAdapter.StudentActionCallback {

    void onError(String error);

    void onNotice(String content);

    void onRetry();

    void showTip(View view, String tip);

    void showDialog(String errorCode, String content);

    void openLink(String title, String url);

    void startScan();

    void inputInfo();

    void refreshStudentList();

    void selectStudent(Student student);

    void clearSession();

}
