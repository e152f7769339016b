/*
 * Picks the push implementations by checking, through reflection, whether the Aliyun push SDK
 * classes are on the classpath. Each method returns an Aliyun-backed object when its marker class
 * loads, and otherwise throws UnsupportedOperationException naming the dependency to add. Only the
 * lazy holders in the push types call these methods.
 */
package push;

class PushServiceFactory {

    public static HuaweiPushRegister createHuaweiRegister() {
        boolean isValid;
        try {
            // Class.forName either returns a class or throws, so the null check is always true
            // once it returns; the catch is what decides validity.
            Class clazz = Class.forName("com.alibaba.sdk.android.push.register.HuaWeiRegister");
            isValid = clazz != null;
        } catch (ClassNotFoundException e) {
            isValid = false;
        }
        if (isValid) {
            return new android.push.aliyun.AliyunHuaweiPushRegister();
        } else {
            // The message tells the developer which artifact to import; callers of get() see this
            // wrapped in an initialization error.
            throw new UnsupportedOperationException("请先在工程中导入 com.example.push:android-push-aliyun-third:${examplePushVersion}");
        }
    }

    public static MiPushRegister2 createMiRegister() {
        boolean isValid;
        try {
            // The Mi registrar and the main push service both require the base push artifact,
            // unlike the Huawei registrar.
            Class clazz = Class.forName("com.alibaba.sdk.android.push.register.MiPushRegister");
            isValid = clazz != null;
        } catch (ClassNotFoundException e) {
            isValid = false;
        }
        if (isValid) {
            return new android.push.aliyun.AliyunMiPushRegister();
        } else {
            throw new UnsupportedOperationException("请先在工程中导入 com.example.push:android-push-aliyun:${examplePushVersion}");
        }
    }

    public static PushService createPushService() {
        boolean isValid;
        try {
            Class clazz = Class.forName("com.alibaba.sdk.android.push.noonesdk.PushServiceFactory");
            isValid = clazz != null;
        } catch (ClassNotFoundException e) {
            isValid = false;
        }
        if (isValid) {
            return new android.push.aliyun.AliyunPushService();
        } else {
            throw new UnsupportedOperationException("请先在工程中导入 com.example.push:android-push-aliyun:${examplePushVersion}");
        }
    }
}
