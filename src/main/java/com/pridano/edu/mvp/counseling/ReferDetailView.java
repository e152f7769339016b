package com.pridano.edu.mvp.counseling;

import android.edu.business.domain.counseling.ReferDetail;
import android.edu.business.domain.counseling.ReferProgress;
import android.edu.business.domain.psy.AdviseDetail;

import com.pridano.edu.presenter.BaseView;

/**
 * ReferDetailView
 */
public interface ReferDetailView extends BaseView {
    /**
     * 转介
     */
    void showReferDetail(ReferDetail detail);

    /**
     * 转介建议
     */
    void showAdviseDetail(AdviseDetail detail);

    /**
     * 转介进度
     */
    void showReferProgress(ReferProgress referProgress);

    /**
     * 显示提示信息
     *
     * @param code 状态码
     */
    void showMessage(String code);

    /**
     * 显示错误
     *
     * @param message 错误信息
     */
    void showError(String message);

    /**
     * 显示警告信息
     *
     * @param message 警告信息
     */
    void showWarning(String message);
}
