package com.pridano.edu.presenter.homework;

import android.edu.business.domain.homework.HomeworkDetails;

import com.pridano.edu.presenter.BaseView;

/**
 * Receives one homework entity to display, or an error message as text.
 */
public interface HomeworkDetailView extends BaseView {
    /**
     * 显示作业详情
     *
     * @param entity 作业实体
     */
    void showHomeworkDetail(HomeworkDetails entity);

    /**
     * 显示错误
     *
     * @param message 错误信息
     */
    void showError(String message);

}
