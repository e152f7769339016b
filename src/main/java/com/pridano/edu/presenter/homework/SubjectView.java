package com.pridano.edu.presenter.homework;

import android.edu.business.domain.homework.Subject;

import com.pridano.edu.presenter.BaseView;

import java.util.List;

/**
 * Shows a subject list or an error message, with no separate empty-state callback.
 */
public interface SubjectView extends BaseView {
    /**
     * 显示科目列表
     *
     * @param result 业务实体
     */
    void showSubjects(List<Subject> result);

    /**
     * 显示错误
     *
     * @param message 错误信息
     */
    void showError(String message);

}
