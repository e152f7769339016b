package com.pridano.edu.presenter.psy;

import android.edu.business.domain.StudentCard;

import com.pridano.edu.presenter.BaseView;

/**
 * Shows one student card entity, or an error message as text.
 */
public interface StudentCardView extends BaseView {
    /**
     * 显示学生名片
     *
     * @param entity 业务实体
     */
    void showStudentCard(StudentCard entity);

    /**
     * 显示错误
     *
     * @param message 错误信息
     */
    void showError(String message);

}
