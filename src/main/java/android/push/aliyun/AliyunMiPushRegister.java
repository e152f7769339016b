package android.push.aliyun;

import android.content.Context;

import com.alibaba.sdk.android.push.register.MiPushRegister;

import app.push.XiaomiPushRegister;

public class AliyunMiPushRegister extends XiaomiPushRegister {

    /**
     * All three arguments are forwarded unchanged.
     */
    @Override
    public void register(Context context, String appId, String appKey) {
        MiPushRegister.register(context, appId, appKey);
    }
}
