/*
 * Presenter for one message list. loadAttendanceMsgs picks one of eight fetch paths by
 * requestType, pairing a fetch method of AttendanceMsgRequest with a callback that reports to the
 * view. Deleting and marking as read call nextRequest and then send requestId with the request.
 * Every public entry returns at once once isDestroyed is true, so no request leaves a destroyed
 * presenter.
 */
package com.pridano.edu.ui.message;

import android.content.Context;

import app.client.api.ApiClient;
import com.pridano.edu.presenter.attendance.AttendanceMsgView;

public class MessagePresenter extends AttendanceMsgRequest {

    MessagePresenter(Context context, AttendanceMsgView attendanceView, int type) {
        super(context, attendanceView, type);
    }

    @Override
    public void deleteAttendanceMsg(String studentID, String receiptID) {
        if (isDestroyed()) return;
        nextRequest();
        // The receipt reply goes to MessageEntityCallback, not to EntityCallback as in
        // markAttendanceMsgRead.
        ApiClient.with(context).sendReceipt(requestId, studentID, receiptID, new MessageEntityCallback(this));
    }

    private void loadForType0(String studentID, long reqID, boolean forceRefresh) {
        fetchAll(studentID, reqID, forceRefresh, new AttendancePageCallback2(this, reqID));
    }

    private void loadForType1(String studentID, long reqID, boolean forceRefresh) {
        fetchRecent(studentID, reqID, forceRefresh, new AttendancePageCallback5(this, reqID));
    }

    private void loadForType3(String studentID, long reqID, boolean forceRefresh) {
        fetchLatest(studentID, reqID, forceRefresh, new AttendancePageCallback3(this, reqID));
    }

    private void loadForType6(String studentID, long reqID, boolean forceRefresh) {
        fetchByDate(studentID, reqID, forceRefresh, new AttendancePageCallback7(this, reqID));
    }

    private void loadAttendance(String studentID, long reqID, boolean forceRefresh) {
        // Only type 7 uses AttendanceCallback. Each of the other types has its own numbered page
        // callback.
        fetchByType(studentID, reqID, forceRefresh, new AttendanceCallback(this, reqID));
    }

    private void loadForType5(String studentID, long reqID, boolean forceRefresh) {
        fetchUnread(studentID, reqID, forceRefresh, new AttendancePageCallback1(this, reqID));
    }

    private void loadForType2(String studentID, long reqID, boolean forceRefresh) {
        fetchSummary(studentID, reqID, forceRefresh, new AttendancePageCallback4(this, reqID));
    }

    private void loadForType4(String studentID, long reqID, boolean forceRefresh) {
        fetchDetail(studentID, reqID, forceRefresh, new AttendancePageCallback6(this, reqID));
    }

    @Override
    public void loadAttendanceMsgs(String studentId, long day, boolean isManual, boolean forceRefresh) {
        if (isDestroyed()) return;
        startLoading(isManual);
        // A requestType outside 0 to 7 sends no request, although startLoading has already run.
        switch (requestType) {
            case 0:
                loadForType0(studentId, day, forceRefresh);
                break;
            case 1:
                loadForType1(studentId, day, forceRefresh);
                break;
            case 2:
                loadForType2(studentId, day, forceRefresh);
                break;
            case 3:
                loadForType3(studentId, day, forceRefresh);
                break;
            case 4:
                loadForType4(studentId, day, forceRefresh);
                break;
            case 5:
                loadForType5(studentId, day, forceRefresh);
                break;
            case 6:
                loadForType6(studentId, day, forceRefresh);
                break;
            case 7:
                loadAttendance(studentId, day, forceRefresh);
                break;
        }
    }

    @Override
    public void markAttendanceMsgRead(String studentID, int seqID) {
        if (isDestroyed()) return;
        nextRequest();
        // On success, EntityCallback tells the view showEmpty3.
        ApiClient.with(context).submitCount(requestId, studentID, seqID, new EntityCallback(this));
    }

}
