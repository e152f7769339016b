/*
 * Implements PushService on the Aliyun cloud push SDK. init sets up PushServiceFactory with the
 * Application, and the other SDK-backed methods fetch the cloud push service from it on each call.
 * Callbacks from the SDK pass through CallbackAdapter, which drops them when no callback was
 * given. Incoming intents become PushNotification or PushMessage objects by reading extras under
 * the AliyunIntentKey names, and createIntent writes a PushMessage back under the same message
 * keys.
 */
package android.push.aliyun;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.alibaba.sdk.android.push.CommonCallback;
import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;

import push.PushService;

/**
 * 封装阿里云推送
 */
public class AliyunPushService extends PushService {

    @Override
    public PushService init(Application app) {
        PushServiceFactory.init(app);
        // Returns itself so init can be chained.
        return this;
    }

    @Override
    public void register2(Context context, String appId, String appSecret, Callback callback) {
        PushServiceFactory.getCloudPushService().register(context, appId, appSecret, new CallbackAdapter(callback));
    }

    @Override
    public void setCallback(Callback pushCallback) {
        // The callback is wrapped and passed to the cloud service's unbindAccount call, so it
        // hears that call's success or failure.
        PushServiceFactory.getCloudPushService().unbindAccount(new CallbackAdapter(pushCallback));
    }

    @Override
    public PushNotification parseNotification(Intent intent) {
        PushNotification notificationInfo = null;
        if (intent != null) {
            String notifyId = intent.getStringExtra(AliyunIntentKey.NOTIFY_ID);
            String notifyTitle = intent.getStringExtra(AliyunIntentKey.NOTIFY_TITLE);
            String notifySummary = intent.getStringExtra(AliyunIntentKey.NOTIFY_SUMMARY);
            String extraMap = intent.getStringExtra(AliyunIntentKey.NOTIFY_EXTRA_MAP);
            // A notification is built only when both title and summary are non-empty; notifyId and
            // extra may still be null.
            if (!TextUtils.isEmpty(notifyTitle) && !TextUtils.isEmpty(notifySummary)) {
                notificationInfo = new PushNotification();
                notificationInfo.notifyId = notifyId;
                notificationInfo.title = notifyTitle;
                notificationInfo.summary = notifySummary;
                notificationInfo.extra = extraMap;
            }
        }
        // Null when the intent is null or lacks a title or summary.
        return notificationInfo;
    }

    @Override
    public PushMessage parseMessage(Intent intent) {
        PushMessage messageInfo = null;
        if (intent != null) {
            String messageId = intent.getStringExtra(AliyunIntentKey.MESSAGE_ID);
            String appId = intent.getStringExtra(AliyunIntentKey.MESSAGE_APP_ID);
            String title = intent.getStringExtra(AliyunIntentKey.MESSAGE_TITLE);
            String content = intent.getStringExtra(AliyunIntentKey.MESSAGE_CONTENT);
            String traceInfo = intent.getStringExtra(AliyunIntentKey.MESSAGE_TRACE_INFO);
            // Both messageId and appId must be non-empty; title, content and traceInfo are set
            // even when null.
            if (TextUtils.isEmpty(messageId) || TextUtils.isEmpty(appId)) {
                // nop
            } else {
                messageInfo = new PushMessage();
                messageInfo.messageId = messageId;
                messageInfo.appId = appId;
                messageInfo.title = title;
                messageInfo.content = content;
                messageInfo.traceInfo = traceInfo;
            }
        }
        return messageInfo;
    }

    @Override
    public void clearNotifications() {
        PushServiceFactory.getCloudPushService().clearNotifications();
    }

    @Override
    public String getDeviceId() {
        return PushServiceFactory.getCloudPushService().getDeviceId();
    }

    @Override
    public void bindAccount2(String account, Callback pushCallback) {
        PushServiceFactory.getCloudPushService().bindAccount(account, new CallbackAdapter(pushCallback));
    }

    @Override
    public Intent createIntent(Context context, PushMessage msg) {
        Intent intent = null;
        // A null message yields a null intent.
        if (msg != null) {
            // Extras use the keys parseMessage reads, so parseMessage on this intent gives back
            // the same fields when messageId and appId are non-empty.
            intent = new Intent(AliyunIntentKey.PUSH_INTENT);
            intent.putExtra(AliyunIntentKey.MESSAGE_ID, msg.messageId);
            intent.putExtra(AliyunIntentKey.MESSAGE_APP_ID, msg.appId);
            intent.putExtra(AliyunIntentKey.MESSAGE_TITLE, msg.title);
            intent.putExtra(AliyunIntentKey.MESSAGE_CONTENT, msg.content);
            intent.putExtra(AliyunIntentKey.MESSAGE_TRACE_INFO, msg.traceInfo);
            // Limits delivery to this app's own package.
            intent.setPackage(context.getPackageName());
        }
        return intent;
    }

    /**
     * Bridges the SDK's CommonCallback to this service's Callback; with a null callback both
     * methods do nothing.
     */
    private class CallbackAdapter implements CommonCallback {

        private Callback callback;

        public CallbackAdapter(Callback pushCallback) {
            this.callback = pushCallback;
        }

        @Override
        public void onSuccess(String s) {
            if (callback != null) {
                callback.onSuccess(s);
            }
        }

        @Override
        public void onFailed(String s, String s1) {
            if (callback != null) {
                callback.onFailed(s, s1);
            }
        }
    }

    /**
     * Extra names shared by the parse and create methods; NOTIFY_TITLE and MESSAGE_TITLE map to
     * the same key.
     */
    class AliyunIntentKey {
        static final String PUSH_INTENT = "android.push.action.SILENT";
        static final String NOTIFY_ID = "notifyId";
        static final String NOTIFY_TITLE = "title";
        static final String NOTIFY_SUMMARY = "summary";
        static final String NOTIFY_EXTRA_MAP = "extraMap";
        static final String MESSAGE_ID = "messageId";
        static final String MESSAGE_APP_ID = "appId";
        static final String MESSAGE_TITLE = "title";
        static final String MESSAGE_CONTENT = "content";
        static final String MESSAGE_TRACE_INFO = "traceInfo";
    }

}
