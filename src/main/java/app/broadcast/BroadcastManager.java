/*
 * Wraps local broadcasts for one Context. register builds a ReceiverWrapper for a source key,
 * keeps it in receivers and registers it with LocalBroadcastManager under a filter made from the
 * given actions. unregister removes one key, and destroy unregisters every receiver in both maps.
 * sendBroadcast2 puts an optional Bundle under the extra "data", and ReceiverWrapper reads it back
 * and hands it to the callback along with its source key and the action.
 */
package app.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;

import java.util.HashMap;
import java.util.Map;

/**
 * 广播管理类
 */

public class BroadcastManager {

    /**
     * 广播接收器
     */
    private final Map<String, BroadcastReceiver> receivers = new HashMap<>();

    /**
     * 系统的广播接收器
     */
    private final Map<String, BroadcastReceiver> systemReceivers = new HashMap<>();
    /**
     * Used for every LocalBroadcastManager lookup and to unregister entries in systemReceivers; it
     * is held for the manager's whole lifetime.
     */
    private final Context context;


    /**
     * 广播接收回调
     */
    public interface ReceiverCallback {
        /**
         * @param source 广播的标识
         * @param action Action
         * @param data   数据
         */
        void onMessage(String source, String action, Bundle data);
    }


    public BroadcastManager(Context context) {
        this.context = context;
    }


    /**
     * 创建广播Intent
     *
     * @param action Action
     * @param data   数据
     * @return Intent
     */
    private static Intent createIntent(String action, Bundle data) {
        // The Intent names no component or package, so delivery depends only on its action
        // matching a registered filter; the "data" key must stay the same as the one
        // ReceiverWrapper.onReceive reads.
        Intent intent = new Intent();
        intent.setAction(action);
        // A null Bundle adds no extra, so receivers then get null from getBundleExtra.
        if (data != null) {
            intent.putExtra("data", data);
        }
        return intent;
    }


    /**
     * 创建IntentFilter
     *
     * @param actions Action
     * @return Filter
     */
    private IntentFilter createFilter(String... actions) {
        // With no actions the filter matches nothing, so the receiver is registered but never
        // called.
        IntentFilter filter = new IntentFilter();
        // 添加action
        for (String action : actions) {
            filter.addAction(action);
        }
        return filter;
    }


    /**
     * 注册广播接收器
     *
     * @param source      广播的标识
     * @param listener    广播接收回调
     * @param actionNames Action的名称数组
     */
    public void register(String source, ReceiverCallback listener, String... actionNames) {
        // key标识是否已经注册
        if (!receivers.containsKey(source)) {
            // A register call with a source that is already present is ignored, even if the
            // listener or actions differ; call unregister first to replace it.
            BroadcastReceiver receiver = new ReceiverWrapper(source, listener);
            receivers.put(source, receiver);
            // 注册广播接收器
            LocalBroadcastManager.getInstance(context).registerReceiver(receiver, createFilter(actionNames));
        }
    }


    /**
     * 解注册所有广播接收器
     */
    public void destroy() {
        // Each local receiver is unregistered before the map is cleared, so afterwards register
        // can reuse the same source keys.
        if (!receivers.isEmpty()) {
            for (Map.Entry<String, BroadcastReceiver> entry : receivers.entrySet()) {
                LocalBroadcastManager.getInstance(context).unregisterReceiver(entry.getValue());
            }
            receivers.clear();
        }

        if (!systemReceivers.isEmpty()) {
            for (Map.Entry<String, BroadcastReceiver> entry : systemReceivers.entrySet()) {
                // Entries in this map are unregistered from the Context itself, not from
                // LocalBroadcastManager.
                context.unregisterReceiver(entry.getValue());
            }
            systemReceivers.clear();
        }
    }


    /**
     * 解注册广播接收器
     *
     * @param source 广播的标识
     */
    public void unregister(String source) {
        // key标识已经注册
        if (receivers.containsKey(source)) {
            // 接收器
            BroadcastReceiver receiver = receivers.remove(source);
            // 接收器存在，就解注册
            if (receiver != null) {
                // An unknown source is a no-op, so calling unregister twice is harmless.
                LocalBroadcastManager.getInstance(context).unregisterReceiver(receiver);
            }
        }
    }


    /**
     * 广播接收器
     */
    private static class ReceiverWrapper extends BroadcastReceiver {

        // 广播的标识
        private final String key;
        // 广播接收回调
        private final ReceiverCallback receiver;


        public ReceiverWrapper(String key, ReceiverCallback receiver) {
            this.key = key;
            this.receiver = receiver;
        }


        @Override
        public void onReceive(Context context, Intent intent) {
            // getBundleExtra gives null when the sender passed no Bundle, so callbacks must accept
            // a null data argument.
            Bundle data = intent.getBundleExtra("data");
            // The source key given at registration is passed back, so one callback can serve
            // several registrations and tell them apart.
            receiver.onMessage(key, intent.getAction(), data);
        }

    }


    /**
     * 发送广播
     *
     * @param context Context
     * @param action  Action
     * @param extra   数据
     */
    public static void sendBroadcast2(Context context, String action, Bundle extra) {
        // Static, so it needs no manager instance; only receivers registered through
        // LocalBroadcastManager in this process see it, not ones registered on a Context directly.
        LocalBroadcastManager.getInstance(context).sendBroadcast(createIntent(action, extra));
    }

}
