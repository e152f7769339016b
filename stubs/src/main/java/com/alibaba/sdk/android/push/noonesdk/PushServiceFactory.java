// Stand-in for the Aliyun push SDK's entry point (com.alibaba.sdk.android.push.noonesdk.PushServiceFactory).
package com.alibaba.sdk.android.push.noonesdk;

import android.content.Context;

import com.alibaba.sdk.android.push.CloudPushService;

public class PushServiceFactory {

    private static final CloudPushService SERVICE = new CloudPushService();

    private static Context context;

    public static void init(Context ctx) {
        // Only keeps the context, unlike the SDK, which sets up its push channel here.
        context = ctx.getApplicationContext();
    }

    public static CloudPushService getCloudPushService() {
        return SERVICE;
    }
}
