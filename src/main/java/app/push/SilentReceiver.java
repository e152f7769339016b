/*
 * Handles silent push broadcasts. register() listens for the silent action without exporting the
 * receiver, and onReceive parses the intent through PushService, calling onMessage only for a
 * non-null result. Unlike the notification path, the content is a single JSON object parsed into
 * SilentBean, whose extParams field already holds the PushMessage.
 */
package app.push;

import app.net.client.JsonHelper;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.edu.push.domain.PushMessage;
import android.edu.push.domain.SilentBean;
import android.text.TextUtils;

import push.PushService;

/**
 * 静默推送消息的接收器
 */
public abstract class SilentReceiver extends MessageReceiver {

    /**
     * 注册
     *
     * @param ctx      上下文
     * @param receiver 接收器
     * @param <SR>     泛型
     */
    public static <SR extends SilentReceiver> void register(Context ctx, SR receiver) {
        IntentFilter filter = new IntentFilter();
        // 必须注册接收器
        filter.addAction("android.push.action.SILENT");
        registerNotExported(ctx, receiver, filter);
    }

    public static PushMessage parseSilentMessage(Intent intent) {
        PushService.PushMessage info = PushService.get().parseMessage(intent);
        if (info != null && !TextUtils.isEmpty(info.content)) {
            SilentBean bean = null;
            // Any parse exception is swallowed, so a malformed payload just yields null and no
            // onMessage call.
            try {
                bean = JsonHelper.fromJson(info.content, SilentBean.class);
            } catch (Exception ignore) {
            }
            if (bean != null) {
                // A bean without extParams returns null here, so onMessage is not called.
                return bean.extParams;
            }
        }
        return null;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        if (TextUtils.equals(intent.getAction(), "android.push.action.SILENT")) {
            PushMessage message = parseSilentMessage(intent);
            if (message != null) {
                onMessage(context, message);
            }
        }
    }

    /**
     * 取消注册
     *
     * @param ctx      上下文
     * @param receiver 接收器
     * @param <SR>     泛型
     */
    public static <SR extends SilentReceiver> void unregister(Context ctx, SR receiver) {
        // Android throws IllegalArgumentException if this receiver is not currently registered on
        // ctx.
        ctx.unregisterReceiver(receiver);
    }


}
