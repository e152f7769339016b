/*
 * Abstract presenter tied to a LeaveDetailView; subclasses load one leave record by its ID and
 * report a submission's result through a success flag and a message.
 */
package com.pridano.edu.presenter.leave;

import android.content.Context;

import com.pridano.edu.presenter.BasePresenter;

public abstract class LeaveDetailPresenter extends BasePresenter<LeaveDetailView> {
    public LeaveDetailPresenter(Context context, LeaveDetailView view) {
        super(context, view);
    }

    /**
     * 获得获得请假详情
     *
     * @param leaveId     请假ID
     */
    public abstract void loadLeaveDetail(String leaveId);

    /**
     * 更新结果
     *
     * @param enabled 提交成功
     * @param message 结果提示消息
     */
    public abstract void notifyLeaveDetailResult(boolean enabled, String message);
}
