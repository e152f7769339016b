/*
 * Receives silent-push broadcasts and hands the decoded IMPushMessage to the subclass, and can
 * also post a locally built silent push as a broadcast. Unlike the notification path, the content
 * JSON is read as a map of objects, so extParams arrives as an already parsed value and is
 * converted into the message. sendSilentPush builds content in the shape parseMessage reads: a map
 * whose extParams entry is the message.
 */
package app.push2;

import app.net.client.JsonHelper;
import push.PushService;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.im.push.domain.IMPushMessage;
import android.im.repository.domain.Message;
import android.os.Build;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

public abstract class SilentReceiver extends BasePushReceiver<IMPushMessage> {

    public static <SR extends SilentReceiver> void register(Context context, SR sr) {
        IntentFilter filter = new IntentFilter();
        filter.addAction("android.push.action.SILENT");
        if (Build.VERSION.SDK_INT >= 33) {
            // On API 33 and later the receiver is registered as not exported, so broadcasts from
            // other apps do not reach it.
            context.registerReceiver(sr, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            context.registerReceiver(sr, filter);
        }
    }

    public static <SR extends SilentReceiver> void unregister(Context context, SR sr) {
        context.unregisterReceiver(sr);
    }

    public static IMPushMessage parseMessage(Intent intent) {
        PushService.PushMessage m = PushService.get().parseMessage(intent);

        // Each missing layer ends parsing with null: no message, empty content, an empty map or no
        // extParams entry.
        if (m == null || TextUtils.isEmpty(m.content))
            return null;

        Map<String, Object> obj = JsonHelper.fromJsonType(m.content, new ObjectMapTypeToken().getType());
        if (obj == null || obj.isEmpty())
            return null;

        Object params = obj.get("extParams");
        if (params == null)
            return null;

        // extParams is a parsed JSON value rather than a string, so it is converted into the type
        // instead of decoded again.
        IMPushMessage msg = JsonHelper.convert(params, IMPushMessage.class);
        return msg;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        if (!TextUtils.equals(intent.getAction(), "android.push.action.SILENT"))
            return;

        IMPushMessage msg = SilentReceiver.parseMessage(intent);
        if (msg == null)
            return;

        onMessage(context, msg);
    }

    /*
     * 将给定消息包装为本地构造的静默推送并广播出去
     */
    public static void sendSilentPush(Context context, Message imMessage, String flag) {
        IMPushMessage msg = new IMPushMessage();
        // The message carries action 600 and the given Message as imMessage.
        msg.action = 600;
        msg.imMessage = imMessage;

        Map<String, Object> obj = new HashMap<>();
        obj.put("extParams", msg);

        // Every id-like field gets the same tag, e.g. flag "sync" sets messageId, appId, title and
        // traceInfo all to "fake_sync".
        String tag = "fake_" + flag;

        PushService.PushMessage m = new PushService.PushMessage();
        m.messageId = tag;
        m.appId = tag;
        m.title = tag;
        m.content = JsonHelper.toJson(obj);
        m.traceInfo = tag;

        // The intent's action is whatever PushService.createIntent sets; onReceive here only
        // handles it when that action is the silent one.
        Intent intent = PushService.get().createIntent(context, m);
        context.sendBroadcast(intent);
    }

}
