// Stand-in for the Aliyun push SDK's cloud channel: keeps what it is given, no server is reached; a run or
// a test hands it the push messages that would arrive (deliverMessage).
package com.alibaba.sdk.android.push;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.alibaba.sdk.android.push.notification.CPushMessage;

import java.util.UUID;

public class CloudPushService {

    private Context context;
    private String appKey;
    private String appSecret;
    private String account;
    /**
     * A new random id is made each time this class is loaded, so it changes from run to run,
     * unlike the SDK's device id, which stays with the device.
     */
    private final String deviceId = UUID.randomUUID().toString().replace("-", "");

    public void register(Context context, String appKey, String appSecret, CommonCallback callback) {
        this.context = context.getApplicationContext();
        this.appKey = appKey;
        this.appSecret = appSecret;
        if (callback != null) {
            // Always reports success; onFailed is never called here.
            callback.onSuccess("success");
        }
    }

    public void bindAccount(String account, CommonCallback callback) {
        this.account = account;
        if (callback != null) {
            callback.onSuccess(account);
        }
    }

    public void unbindAccount(CommonCallback callback) {
        this.account = null;
        if (callback != null) {
            callback.onSuccess("success");
        }
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void clearNotifications() {
        if (context != null) {
            ((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).cancelAll();
        }
    }

    /**
     * The stand-in's own call (the SDK has none): a push message arrives, and is broadcast to the
     * app's MessageReceiver that the manifest declares for the SDK's RECEIVE action, as the SDK
     * hands it on.
     */
    public static void deliverMessage(Context context, CPushMessage message) {
        Intent intent = new Intent(MessageReceiver.ACTION_RECEIVE).setPackage(context.getPackageName());
        intent.putExtra("messageId", message.getMessageId());
        intent.putExtra("appId", message.getAppId());
        intent.putExtra("title", message.getTitle());
        intent.putExtra("content", message.getContent());
        intent.putExtra("traceInfo", message.getTraceInfo());
        context.sendBroadcast(intent);
    }
}
