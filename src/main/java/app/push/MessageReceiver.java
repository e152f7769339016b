package app.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.edu.push.domain.PushMessage;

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

}
