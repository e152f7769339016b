/*
 * Receives notification-action broadcasts, unwraps the push payload into an IMPushMessage and
 * passes it to the subclass's onMessage. register and unregister attach a receiver instance to a
 * Context. onReceive checks the action, then parseMessage reads the notification's extra JSON as a
 * string map and decodes its extParams string into the message.
 */
package app.push2;

import app.net.client.JsonHelper;
import push.PushService;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.im.push.domain.IMPushMessage;
import android.os.Build;
import android.text.TextUtils;

import java.util.Map;

public abstract class NotificationReceiver extends BasePushReceiver<IMPushMessage> {

    public static <NR extends NotificationReceiver> void register(Context context, NR nr) {
        IntentFilter filter = new IntentFilter();
        filter.addAction("android.push.action.NOTIFICATION");
        // On API 33 and later the receiver is registered as not exported, so broadcasts from other
        // apps do not reach it.
        if (Build.VERSION.SDK_INT >= 33) {
            context.registerReceiver(nr, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            context.registerReceiver(nr, filter);
        }
    }

    public static <NR extends NotificationReceiver> void unregister(Context context, NR nr) {
        context.unregisterReceiver(nr);
    }

    public static IMPushMessage parseMessage(Intent intent) {
        PushService.PushNotification m = PushService.get().parseNotification(intent);

        // Each missing layer ends parsing with null: no notification, an empty extra, an empty map
        // or an empty extParams value.
        if (m == null || TextUtils.isEmpty(m.extra))
            return null;

        Map<String, String> obj = JsonHelper.fromJsonType(m.extra, new StringMapTypeToken().getType());
        if (obj == null || obj.isEmpty())
            return null;

        // extParams holds the message as a nested JSON string, so it is decoded a second time with
        // JsonHelper.fromJson.
        String params = obj.get("extParams");
        if (TextUtils.isEmpty(params))
            return null;

        IMPushMessage msg = JsonHelper.fromJson(params, IMPushMessage.class);
        return msg;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        if (!TextUtils.equals(intent.getAction(), "android.push.action.NOTIFICATION"))
            return;

        IMPushMessage msg = NotificationReceiver.parseMessage(intent);
        if (msg == null)
            return;

        onMessage(context, msg);
    }

}
