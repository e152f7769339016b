// Stand-in for the Aliyun push SDK's cloud channel: keeps what it is given, no server is reached.
package com.alibaba.sdk.android.push;

import android.app.NotificationManager;
import android.content.Context;

import java.util.UUID;

public class CloudPushService {

    private Context context;
    private String appKey;
    private String appSecret;
    private String account;
    private final String deviceId = UUID.randomUUID().toString().replace("-", "");

    public void register(Context context, String appKey, String appSecret, CommonCallback callback) {
        this.context = context.getApplicationContext();
        this.appKey = appKey;
        this.appSecret = appSecret;
        if (callback != null) {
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
}
