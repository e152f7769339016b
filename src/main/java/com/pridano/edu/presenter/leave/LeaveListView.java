package com.pridano.edu.presenter.leave;

import android.edu.business.domain.leave.LeaveResult;
import android.edu.business.domain.leave.LeaveSick;

import com.pridano.edu.presenter.BaseView;

import java.util.List;

    /**
     * showLeaveResult also receives a cat string beside the result, and loading is toggled by the
     * showLoading and hideLoading3 pair.
     */
    public interface LeaveListView extends BaseView {
    /**
     * 显示申请请假界面
     *
     * @param result 业务实体
     */
    void showLeaveResult(LeaveResult result, String cat);

    /**
     * 显示请假列表
     *
     * @param result 业务实体
     */
    void showLeaves(List<LeaveSick> result);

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
     * 显示进度
     */
    void showLoading();

    /**
     * 隐藏进度
     */
    void hideLoading3();


}
