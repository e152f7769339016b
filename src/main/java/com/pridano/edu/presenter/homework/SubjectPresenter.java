/*
 * Abstract presenter tied to a SubjectView; subclasses implement notifySubjectResult, which
 * reports a subject update through a success flag and a result message.
 */
package com.pridano.edu.presenter.homework;

import android.content.Context;

import com.pridano.edu.presenter.BasePresenter;

public abstract class SubjectPresenter extends BasePresenter<SubjectView> {
    public SubjectPresenter(Context context, SubjectView view) {
        super(context, view);
    }

    /**
     * 更新科目
     *
     * @param enabled 操作成功
     * @param message 结果提示消息
     */
    public abstract void notifySubjectResult(boolean enabled, String message);
}
