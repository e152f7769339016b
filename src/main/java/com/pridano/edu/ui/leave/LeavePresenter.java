/*
 * Presenter for the leave screen that loads the list of sickness options and submits a leave
 * request through ApiClient. Both calls are tagged with requestId so onDestroy can clear them.
 * Replies arrive asynchronously in SickListCallback and LeaveResultCallback, which hide the
 * loading indicator and report to the view.
 */
package com.pridano.edu.ui.leave;

import android.content.Context;
import android.edu.business.domain.leave.LeaveSick;

import app.client.api.ApiClient;
import com.pridano.edu.presenter.leave.LeaveBasePresenter;
import com.pridano.edu.presenter.leave.LeaveListView;

import java.util.List;

public class LeavePresenter extends LeaveBasePresenter {
    LeavePresenter(Context context, LeaveListView view) {
        super(context, view);
    }

    private void showProgress() {
        if (view != null) {
            view.showLoading();
        }
    }

    /**
     * Package-visible so LeaveResultCallback can stop the indicator when the submit request ends.
     */
    final void hideProgress() {
        if (view != null) {
            view.hideLoading3();
        }
    }

    /**
     * 加载病假数据列表
     *
     * @param force 是否强制刷新病假信息
     */
    public void loadSickList(boolean force) {
        // Returns early once destroyed, so no indicator is shown and no request is started.
        if (isDestroyed()) {
            return;
        }
        showLoading();
        ApiClient.with(context).getLeaveSickList(requestId, force, new SickListCallback(this));
    }

    @Override
    protected void onDestroy() {
        // Clears every request issued under this presenter's requestId.
        ApiClient.with(context).clear(requestId);
    }

    /**
     * 提交请假
     *
     * @param sickList 疾病信息
     */
    public void submitLeave(String studentId, long from, long to, int type,
                            String thing, List<LeaveSick> sickList, String temperature, String message) {
        if (isDestroyed()) {
            return;
        }
        showProgress();
        ApiClient.with(context).submitLeave(requestId, studentId, from, to, type, thing, sickList,
                temperature, message, new LeaveResultCallback(this));
    }
}
