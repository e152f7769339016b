/*
 * Receives notification-style push broadcasts and turns them into a PushMessage. The
 * notification's extra is JSON of string pairs, and its extParams entry is itself a JSON-encoded
 * PushMessage, so parsing happens twice. register() subscribes the receiver to the notification
 * action without exporting it. onReceive filters on that action and calls onMessage only when
 * parsing yields a message, and unregister() removes the receiver.
 */
package app.push;

import app.net.client.JsonHelper;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.edu.push.domain.PushMessage;
import android.text.TextUtils;

import push.PushService;

import java.util.Map;

/**
 * 使用通知方式的接收器
 */
public abstract class NotificationReceiver extends MessageReceiver {

    /**
     * 注册推送消息的接收器
     *
     * @param ctx      上下文
     * @param receiver 接收器
     * @param <NR>     泛型参数
     */
    public static <NR extends NotificationReceiver> void register(Context ctx, NR receiver) {
        IntentFilter filter = new IntentFilter();
        // 必须设置通知的广播
        filter.addAction("android.push.action.NOTIFICATION");
        registerNotExported(ctx, receiver, filter);
    }

    public static PushMessage parseNotification(Intent intent) {
        PushService.PushNotification info = PushService.get().parseNotification(intent);
        if (info != null && !TextUtils.isEmpty(info.extra)) {
            // Example: an extra whose extParams value is the string {"studentID":"s1"} yields a
            // PushMessage with studentID s1, while an extra without extParams yields null.
            Map<String, String> maps = JsonHelper.fromJsonType(info.extra,
                    new MessageListType().getType());
            return parseExtParams(maps);
        }
        return null;
    }

    private static PushMessage parseExtParams(Map<String, String> msg) {
        if (msg != null && msg.size() > 0) {
            String jd = msg.get("extParams");
            if (jd != null) {
                return JsonHelper.fromJson(jd, PushMessage.class);
            }
        }
        return null;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        // Only the notification action is handled; any other intent is ignored.
        if (TextUtils.equals(intent.getAction(), "android.push.action.NOTIFICATION")) {
            PushMessage message = parseNotification(intent);
            if (message != null) {
                onMessage(context, message);
            }
        }
    }

    /**
     * 取消注册
     *
     * @param ctx      上下文
     * @param receiver 注册的接收器
     * @param <NR>     泛型参数
     */
    public static <NR extends NotificationReceiver> void unregister(Context ctx, NR receiver) {
        // Android throws IllegalArgumentException if this receiver is not currently registered on
        // ctx.
        ctx.unregisterReceiver(receiver);
    }
}
