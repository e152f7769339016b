/*
 * Adds network loading to the attendance-message presenter. Each fetch method hands the student
 * id, start offset, progress flag and callback to the ApiClient for the inherited context, and
 * tags the call with this presenter's requestId. The eight fetch variants differ only in which
 * client method they call. nextRequest swaps the tag for a random UUID, so later calls carry the
 * new tag. onDestroy asks the client to clear by whichever tag is current at that moment.
 */
package com.pridano.edu.ui.message;

import android.content.Context;
import android.edu.business.domain.msg.AttendanceMsg;
import android.network.resty.domain.PageEntity;

import app.client.api.ApiClient;
import com.pridano.edu.presenter.attendance.AttendanceMsgPresenter;
import com.pridano.edu.presenter.attendance.AttendanceMsgView;
import app.net.client.ApiClient.AuthCallback;

import java.util.UUID;

public abstract class AttendanceMsgRequest extends AttendanceMsgPresenter {

	/**
	 * Set once by the constructor and never reassigned in this class.
	 */
	final int requestType;

	/**
	 * Tag of this presenter's calls. It starts as the base requestId; nextRequest gives the next
	 * receipt or clear call, and the loads after it, a new one.
	 */
	String requestId = super.requestId;

	/**
	 * Replaces only this class's requestId field, which hides the base one by name; code in the
	 * base class still reads its own original id.
	 */
	final void nextRequest() {
		requestId = UUID.randomUUID().toString();
	}

	/**
	 * requestId is read at call time, so a call made after nextRequest carries the new tag.
	 */
	void fetchDetail(String studentId, long start, boolean showProgress, AuthCallback<PageEntity<AttendanceMsg>> callback) {
		ApiClient.with(context).fetchAttendanceMessagesPage(requestId, studentId, start, showProgress, callback);
	}

	void fetchSummary(String studentId, long start, boolean showProgress, AuthCallback<PageEntity<AttendanceMsg>> callback) {
		ApiClient.with(context).fetchAttendanceMessages(requestId, studentId, start, showProgress, callback);
	}

	void fetchAll(String studentId, long start, boolean showProgress, AuthCallback<PageEntity<AttendanceMsg>> callback) {
		ApiClient.with(context).getAttendanceMsgPageOf(requestId, studentId, start, showProgress, callback);
	}

	void fetchUnread(String studentId, long start, boolean showProgress, AuthCallback<PageEntity<AttendanceMsg>> callback) {
		ApiClient.with(context).getAttendanceMsgPageSince(requestId, studentId, start, showProgress, callback);
	}

	void fetchByDate(String studentId, long start, boolean showProgress, AuthCallback<PageEntity<AttendanceMsg>> callback) {
		ApiClient.with(context).getAttendanceMsgPageAfter(requestId, studentId, start, showProgress, callback);
	}

	void fetchLatest(String studentId, long start, boolean showProgress, AuthCallback<PageEntity<AttendanceMsg>> callback) {
		ApiClient.with(context).getAttendanceMsgPageLatest(requestId, studentId, start, showProgress, callback);
	}

	void fetchByType(String studentId, long start, boolean showProgress, AuthCallback<PageEntity<AttendanceMsg>> callback) {
		ApiClient.with(context).getAttendanceMsgPageBefore(requestId, studentId, start, showProgress, callback);
	}

	void fetchRecent(String studentId, long start, boolean showProgress, AuthCallback<PageEntity<AttendanceMsg>> callback) {
		ApiClient.with(context).getAttendanceMsgPageBy(requestId, studentId, start, showProgress, callback);
	}

	@Override
	protected void onDestroy() {
		// Passes the tag current at destroy time; after nextRequest that is the new UUID, not the
		// base id.
		ApiClient.with(context).clear(requestId);
	}

	/**
	 * The context and view go to the base presenter, which supplies the context used by every
	 * fetch method.
	 */
	AttendanceMsgRequest(Context context, AttendanceMsgView view, int requestType) {
		super(context, view);
		this.requestType = requestType;
	}

}
