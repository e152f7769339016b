/*
 * Adapts the HuaweiPushRegister hook to the Aliyun Huawei registrar, which takes only the Context;
 * appId and appKey are ignored.
 */
package android.push.aliyun;

import android.content.Context;

import com.alibaba.sdk.android.push.register.HuaWeiRegister;

import push.HuaweiPushRegister;

public class AliyunHuaweiPushRegister extends HuaweiPushRegister {

    @Override
    public void register(Context context, String appId, String appKey) {
        HuaWeiRegister.register(context);
    }
}
