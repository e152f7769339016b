package com.pridano.edu.presenter.homework;

import android.edu.business.domain.homework.HomeworkDetails;

import com.pridano.edu.presenter.BaseView;

import java.util.List;

/**
 * Both list callbacks carry a more flag beside the list, and showEmpty2 is a separate callback for
 * an empty result.
 */
public interface HomeworkView extends BaseView {
    /**
     * 显示作业列表
     *
     * @param result 业务实体
     */
    void showHomeworks(List<HomeworkDetails> result, boolean more);

    /**
     * 显示更多作业列表
     *
     * @param result 业务实体
     */
    void showHomeworkDetails(List<HomeworkDetails> result, boolean more);

    /**
     * 显示空
     */
    void showEmpty2();

    /**
     * 显示错误
     *
     * @param message 错误信息
     */
    void showError(String message);

}
