package com.pridano.edu.presenter.leave;

import android.edu.business.domain.leave.LeaveDetails;

import com.pridano.edu.presenter.BaseView;

/**
 * Has its own showDetailLoading and hideDetailLoading pair. Warnings take a code string, while
 * errors and messages take display text.
 */
public interface LeaveDetailView extends BaseView {
    /**
     * 显示申请请假界面
     *
     * @param result 业务实体
     */
    void showLeaveDetail(LeaveDetails result);

    /**
     * 显示警告
     */
    void showWarning(String code);

    /**
     * 显示错误
     *
     * @param message 错误信息
     */
    void showError(String message);

    /**
     * 显示消息
     *
     * @param message 消息
     */
    void showMessage(String message);

    /**
     * 显示进度
     */
    void showDetailLoading();

    /**
     * 隐藏进度
     */
    void hideDetailLoading();
}
