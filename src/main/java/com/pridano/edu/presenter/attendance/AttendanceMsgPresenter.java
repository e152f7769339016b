package com.pridano.edu.presenter.attendance;

import android.content.Context;

import com.pridano.edu.presenter.BasePresenter;

public abstract class AttendanceMsgPresenter extends BasePresenter<AttendanceMsgView> {

    public AttendanceMsgPresenter(Context context, AttendanceMsgView view) {
        super(context, view);
    }

    /**
     * 获得考勤通知
     *
     * @param accessToken 登录凭证
     * @param refresh     刷新数据
     * @param loadMore    加载更多
     */
    public abstract void loadAttendanceMsgs(String accessToken, long studentId, boolean refresh, boolean loadMore);

    /**
     * 更新考勤信息为已读
     *
     * @param accessToken 登录凭证
     * @param msgId       考勤信息ID
     */
    public abstract void markAttendanceMsgRead(String accessToken, int msgId);

    /**
     * Takes the message id as a String, whereas markAttendanceMsgRead takes an int and the view
     * reports ids as long, so convert at each call.
     */
    public abstract void deleteAttendanceMsg(String accessToken, String msgId);
}
