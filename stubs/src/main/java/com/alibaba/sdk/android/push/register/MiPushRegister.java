// Stand-in for the Aliyun push SDK's Xiaomi channel register: keeps the app id and key it is given.
package com.alibaba.sdk.android.push.register;

import android.content.Context;

public class MiPushRegister {

    private static String appId;
    private static String appKey;

    public static void register(Context context, String xiaomiId, String xiaomiKey) {
        // Only kept, and nothing registers with Xiaomi push, unlike the SDK.
        appId = xiaomiId;
        appKey = xiaomiKey;
    }
}
