// Stand-in for the Aliyun push SDK's receiver base type (com.alibaba.sdk.android.push.MessageReceiver): the app
// declares its subclass in the manifest for the SDK's RECEIVE action, and each push message the SDK
// broadcasts there (here: CloudPushService.deliverMessage) reaches its onMessage.
package com.alibaba.sdk.android.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.alibaba.sdk.android.push.notification.CPushMessage;

public abstract class MessageReceiver extends BroadcastReceiver {

    static final String ACTION_RECEIVE = "com.alibaba.sdk.android.push.RECEIVE";

    @Override
    public final void onReceive(Context context, Intent intent) {
        // Only this action is handled and only onMessage is called, unlike the SDK's receiver,
        // which also reports notifications and their opening.
        if (ACTION_RECEIVE.equals(intent.getAction())) {
            CPushMessage message = new CPushMessage();
            message.setMessageId(intent.getStringExtra("messageId"));
            message.setAppId(intent.getStringExtra("appId"));
            message.setTitle(intent.getStringExtra("title"));
            message.setContent(intent.getStringExtra("content"));
            message.setTraceInfo(intent.getStringExtra("traceInfo"));
            onMessage(context, message);
        }
    }

    public abstract void onMessage(Context context, CPushMessage message);
}
