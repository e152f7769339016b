/*
 * Abstract push facade exposed as a single instance through get(). Callers init it with the
 * Application and register or bind an account, with results reported through Callback. The
 * remaining methods turn Intents into PushMessage or PushNotification objects and back.
 */
package push;

import android.app.Application;
import android.content.Context;
import android.content.Intent;

public abstract class PushService {

    public static PushService get() {
        return InstanceHolder.INSTANCE;
    }

    /**
     * Returns a PushService, so calls can be chained after init.
     */
    public abstract PushService init(Application application);

    public abstract void register2(Context context, String appId, String appSecret, Callback callback);

    public abstract void bindAccount2(String account, Callback callback);

    public abstract void setCallback(Callback callback);

    public abstract String getDeviceId();

    public abstract Intent createIntent(Context context, PushMessage message);

    public abstract PushMessage parseMessage(Intent intent);

    public abstract PushNotification parseNotification(Intent intent);

    public abstract void clearNotifications();

    /**
     * The JVM initializes this holder once, on first access, so the instance is created without
     * locking; if the factory throws, get() fails with that error wrapped in an initialization
     * error.
     */
    private static final class InstanceHolder {
        private static final PushService INSTANCE = PushServiceFactory.createPushService();
    }

    public static class PushMessage {
        public String appId;// 应用id
        public String messageId;// 消息id
        public String traceInfo;// 推送追踪信息
        public String title;// 标题
        public String content;// 内容
    }

    public static class PushNotification {
        public String notifyId;// 通知id
        public String title;// 标题
        public String summary;// 内容
        public String extra;// 附加信息
    }

    /**
     * A registration or binding reports exactly one of these two outcomes to the caller.
     */
    public interface Callback {
        void onSuccess(String response);

        void onFailed(String errorCode, String errorMessage);
    }
}
