package com.pridano.edu.presenter.psy;

import android.edu.business.domain.psy.EventDetail;

import com.pridano.edu.presenter.BaseView;

/**
 * showMessage also carries the event type as an int, matching the type passed to loadEventDetail.
 */
public interface EventDetailView extends BaseView {

    /**
     * 显示事件详情
     *
     * @param message 详情业务实体
     */
    void showEventDetail(EventDetail message);

    /**
     * 显示错误
     *
     * @param message 错误信息
     */
    void showError(String message);

    /**
     * 显示成长事件提示信息
     *
     * @param type    事件类型
     * @param message 提示信息
     */
    void showMessage(int type, String message);

    /**
     * 显示数据不存在
     *
     * @param message 错误信息
     */
    void showWarning(String message);
}
