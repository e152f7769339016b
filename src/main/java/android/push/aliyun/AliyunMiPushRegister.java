/*
 * Adapts the MiPushRegister2 hook to the Aliyun Mi push registrar, passing the Context, appId and
 * appKey straight through.
 */
package android.push.aliyun;

import android.content.Context;

import com.alibaba.sdk.android.push.register.MiPushRegister;

import push.MiPushRegister2;

public class AliyunMiPushRegister extends MiPushRegister2 {

    @Override
    public void register(Context context, String appId, String appKey) {
        MiPushRegister.register(context, appId, appKey);
    }
}
