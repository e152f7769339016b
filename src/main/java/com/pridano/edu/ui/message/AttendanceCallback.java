/*
 * Handles the reply to a paged attendance-message request made for a MessagePresenter. Each
 * outcome first hides the presenter's loading state, then reports to the presenter's view, cast to
 * AttendanceMsgView. Errors and failed pages send a message tagged with the requestId given at
 * construction. A good page passes its result and page to the view, and an unauthorized reply
 * shows the empty state.
 */
package com.pridano.edu.ui.message;

import android.edu.business.domain.msg.AttendanceMsg;
import android.network.resty.domain.PageEntity;

import app.logging.Logger;
import app.net.client.ApiClient.AuthCallback;
import com.pridano.edu.presenter.attendance.AttendanceMsgView;

import java.util.Date;

class AttendanceCallback extends AuthCallback<PageEntity<AttendanceMsg>> {

    final MessagePresenter owner;
    /**
     * The id handed back with every detail message, so that error reports carry the id of the
     * request this callback was built for.
     */
    final long requestId;

    AttendanceCallback(MessagePresenter presenter, long reqId) {
        this.owner = presenter;
        this.requestId = reqId;
    }

    @Override
    public void onError(Throwable e) {
        Logger.logError(e);
        owner.hideLoading();
        if (null != owner.view)
            ((AttendanceMsgView) owner.view).showMessageDetail(owner.getErrorMessage(e), requestId);
    }

    @Override
    public void onSuccess(Date date, Date date1, PageEntity<AttendanceMsg> pageEntity) {
        owner.hideLoading();
        // A null page and a page whose isOK is false are treated alike: the view gets
        // getEntityMessage(pageEntity). The return keeps showAttendanceMsgs from ever getting a
        // failed page.
        if (null == pageEntity || !pageEntity.isOK()) {
            if (null != owner.view)
                ((AttendanceMsgView) owner.view).showMessageDetail(owner.getEntityMessage(pageEntity), requestId);
            return;
        }
        if (null != owner.view)
            ((AttendanceMsgView) owner.view).showAttendanceMsgs(pageEntity.result, pageEntity.page);
    }

    @Override
    public void onUnauthorized(Date date, Date date1) {
        owner.hideLoading();
        // The unauthorized case shows the empty state, not an error message.
        if (null != owner.view)
            ((AttendanceMsgView) owner.view).showEmpty();
    }

}
