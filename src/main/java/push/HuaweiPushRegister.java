/*
 * Abstract Huawei push registrar exposed as one lazily created instance, which the nested holder
 * class builds through PushServiceFactory on the first get() call.
 */
package push;

import android.content.Context;

public abstract class HuaweiPushRegister {

    public static HuaweiPushRegister get() {
        return InstanceHolder.INSTANCE;
    }

    public abstract void register(Context context, String appId, String appSecret);

    private static final class InstanceHolder {
        private static final HuaweiPushRegister INSTANCE = PushServiceFactory.createHuaweiRegister();
    }
}
