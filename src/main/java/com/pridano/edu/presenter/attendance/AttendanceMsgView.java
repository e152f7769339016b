/*
 * Callbacks that an attendance-message screen implements so its presenter can push a page of
 * messages, an empty state, errors, warnings, one message's detail and status codes.
 */
package com.pridano.edu.presenter.attendance;

import android.edu.business.domain.msg.AttendanceMsg;
import android.network.resty.domain.PageEntity;

import com.pridano.edu.presenter.BaseView;

import java.util.List;

/**
 * showAttendanceMsgs receives the list together with its PageEntity.Page.
 */
public interface AttendanceMsgView extends BaseView {
    /**
     * 显示考勤通知列表
     *
     * @param result 业务实体
     */
    void showAttendanceMsgs(List<AttendanceMsg> result, PageEntity.Page page);

    /**
     * 显示空考勤消息
     */
    void showEmpty3();

    /**
     * 显示错误
     *
     * @param message 错误信息
     */
    void showError(String message);


    /**
     * 显示警告
     *
     * @param message 错误信息
     */
    void showWarning(String message);

    /**
     * 显示考勤通知详情
     */
    void showMessageDetail(String message, long msgId);

    /**
     * Its parameter is named code, set apart from the message text taken by showError and
     * showWarning.
     */
    void showMessage(String code);
}
