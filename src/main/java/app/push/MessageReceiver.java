/*
 * Base for the push broadcast receivers: subclasses get parsed messages through onMessage, and
 * registerNotExported is the registration path both receiver types share.
 */
package app.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.edu.push.domain.PushMessage;
import android.os.Build;

/**
 * 推送消息接收器
 *
 */
public abstract class MessageReceiver extends BroadcastReceiver {

    /**
     * 收到推送消息
     *
     * @param context 上下文
     * @param message 消息
     */
    public abstract void onMessage(Context context, PushMessage message);

    /** Registers receiver for filter so that only this app's broadcasts reach it. */
    static void registerNotExported(Context ctx, MessageReceiver receiver, IntentFilter filter) {
        // The three-argument registerReceiver and RECEIVER_NOT_EXPORTED exist only from API 33;
        // earlier versions use the two-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            ctx.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            ctx.registerReceiver(receiver, filter);
        }
    }

}
