package com.pridano.edu.presenter.psy;

import android.content.Context;

import com.pridano.edu.presenter.BasePresenter;

public abstract class EventDetailPresenter extends BasePresenter<EventDetailView> {
    /**
     * Detail loads take an access token, event type and id, while feedback is submitted with only
     * the event id and comment.
     */
    public EventDetailPresenter(Context context, EventDetailView view) {
        super(context, view);
    }

    /**
     * 获得成长事件详情
     *
     * @param accessToken 登录凭证
     * @param type        类型
     * @param eventId     事件ID
     */
    public abstract void loadEventDetail(String accessToken, int type, String eventId);

    /**
     * 提交事件反馈
     *
     * @param id      事件ID
     * @param comment 事件反馈内容
     */
    public abstract void submitEventFeedback(String id, String comment);
}
