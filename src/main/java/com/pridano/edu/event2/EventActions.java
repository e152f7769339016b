/*
 * Defines the broadcast action strings used as an in-app event bus, plus helpers that send one of
 * them and turn classes into names. Every action shares a prefix built from MainActivity's package
 * name, so the strings are scoped to this app's package. Senders and receivers must use these
 * constants, because a receiver matches only the exact string.
 */
package com.pridano.edu.event2;

import android.content.Context;
import android.support.v4.app.Fragment;

import com.pridano.edu.MainActivity;

import app.broadcast.BroadcastManager;

public class EventActions {
    /**
     * Computed once when the class loads; with MainActivity in package P, every action becomes P +
     * ".event.bus.action." + suffix.
     */
    private static final String ACTION_PREFIX = MainActivity.class.getPackage().getName() + ".event.bus.action.";

    public static final String ACTION_NOTIFY_MESSAGE = ACTION_PREFIX + "NOTIFY_MESSAGE";
    public static final String ACTION_NOTIFY_RESERVATION_PROGRESS = ACTION_PREFIX + "NOTIFY_RESERVATION_PROGRESS";

    public static final String ACTION_NOTIFY_EVENT_LIST = ACTION_PREFIX + "NOTIFY_EVENT_LIST";

    public static final String ACTION_REFRESH_STUDENT = ACTION_PREFIX + "REFRESH_STUDENT";

    /**
     * 非原生页面返回刷新
     */
    public static final String ACTION_WEB_RETURN_REFRESH = ACTION_PREFIX + "WEB_RETURN_REFRESH";

    /**
     * 获取权限成功
     */
    public static final String ACTION_PERMISSION_SUCCESS = ACTION_PREFIX + "PERMISSION_SUCCESS";

    /**
     * Returns the fully qualified binary name, so nested classes appear with a "$" separator.
     */
    public static String className(Class<?> cls) {
        return cls.getName();
    }

    /**
     * Sends ACTION_NOTIFY_MESSAGE through BroadcastManager.sendBroadcast2 with null as the third
     * argument.
     */
    public static void broadcastNotifyMessage(Context resolver) {
        BroadcastManager.sendBroadcast2(resolver, ACTION_NOTIFY_MESSAGE, null);
    }

    /**
     * Uses the fragment's runtime class, so a subclass instance yields the subclass name, not
     * Fragment.
     */
    public static String nameOf(Fragment f) {
        return className(f.getClass());
    }
}
