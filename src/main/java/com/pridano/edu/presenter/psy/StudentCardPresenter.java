/*
 * Abstract presenter tied to a StudentCardView; subclasses load one student's card by ID, with a
 * flag for showing a progress bar.
 */
package com.pridano.edu.presenter.psy;

import android.content.Context;

import com.pridano.edu.presenter.BasePresenter;

public abstract class StudentCardPresenter extends BasePresenter<StudentCardView> {
    public StudentCardPresenter(Context context, StudentCardView view) {
        super(context, view);
    }

    /**
     * 获得学生名片
     *
     * @param studentId   学生ID
     * @param showLoading 显示进度条
     */
    public abstract void loadStudentCard(String studentId, boolean showLoading);
}
