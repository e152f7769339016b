/*
 * Reloads the event list through the fragment whenever a broadcast's type matches the event-list
 * notification. Every other type is ignored.
 */
package com.pridano.edu.ui.psy.event;

import android.os.Bundle;
import android.text.TextUtils;

import app.broadcast.BroadcastManager;
import com.pridano.edu.event2.EventActions;

/**
 * 记录被更新时, 对通知进行侦听.
 */
class EventResultListener implements BroadcastManager.ReceiverCallback {
    final PsyEventFragment fragment;

    EventResultListener(PsyEventFragment fragment) { this.fragment = fragment; }

    /**
     * Only type is compared; the action argument plays no part.
     */
    @Override public void onMessage(String action, String type, Bundle bundle) {
        // 监听事件列表更新行为, 请求服务器获取事件列表.
        if(TextUtils.equals(type, EventActions.ACTION_NOTIFY_EVENT_LIST)) this.fragment.reload(false);
    }
}
