/*
 * Reloads the fragment's list through loadPage(true) when a broadcast reports a return from the
 * web page.
 */
package com.pridano.edu.ui.psy.evaluate;

import android.os.Bundle;
import android.text.TextUtils;

import app.broadcast.BroadcastManager;

import com.pridano.edu.event2.EventActions;

/**
 * 接收评测库消息通知
 */
class EvaluateEventListener implements BroadcastManager.ReceiverCallback {
    final PsyEvaluateFragment fragment;

    EvaluateEventListener(PsyEvaluateFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onMessage(String tag, String action, Bundle extra) {
        // TextUtils.equals accepts a null action, so a broadcast with no action or another action
        // simply causes no reload.
        if (TextUtils.equals(action, EventActions.ACTION_WEB_RETURN_REFRESH)) {
            fragment.loadPage(true);  // 重新加载页面
        }
    }
}
