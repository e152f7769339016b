/*
 * Copies five fields of each received push message into a PushService.PushMessage and sends the
 * intent that PushService.createIntent builds from it as a broadcast. Other MessageReceiver
 * callbacks keep their inherited behaviour.
 */
package android.push.aliyun;

import android.content.Context;

import com.alibaba.sdk.android.push.MessageReceiver;
import com.alibaba.sdk.android.push.notification.CPushMessage;

import push.PushService;

/**
 * 接收阿里云推送的消息：每条消息按 PushService.createIntent 转成静默推送广播，交给应用的接收器
 */
public class AliyunMessageReceiver extends MessageReceiver {

    @Override
    public void onMessage(Context context, CPushMessage cPushMessage) {
        PushService.PushMessage message = new PushService.PushMessage();
        message.messageId = cPushMessage.getMessageId();
        message.appId = cPushMessage.getAppId();
        message.title = cPushMessage.getTitle();
        message.content = cPushMessage.getContent();
        message.traceInfo = cPushMessage.getTraceInfo();
        context.sendBroadcast(PushService.get().createIntent(context, message));
    }
}
