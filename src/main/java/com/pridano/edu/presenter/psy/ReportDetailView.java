package com.pridano.edu.presenter.psy;

import android.edu.business.domain.psy.ReportDetail;

import com.pridano.edu.presenter.BaseView;

/**
 * Shows a single report detail entity, or an error message as text.
 */
public interface ReportDetailView extends BaseView {
    /**
     * 显示报告详情
     *
     * @param entity 业务实体
     */
    void showReportDetail(ReportDetail entity);

    /**
     * 显示错误
     *
     * @param message 错误信息
     */
    void showError(String message);

}
