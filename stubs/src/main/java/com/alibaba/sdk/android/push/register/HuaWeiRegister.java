// Stand-in for the Aliyun push SDK's Huawei channel register: records the registration only.
package com.alibaba.sdk.android.push.register;

import android.content.Context;

public class HuaWeiRegister {

    private static Context registered;

    public static boolean register(Context context) {
        registered = context.getApplicationContext();
        // Always true, and nothing registers with Huawei push, unlike the SDK.
        return true;
    }
}
