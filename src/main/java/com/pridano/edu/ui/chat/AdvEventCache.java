/*
 * Keeps advertisement events and the id of the last shown event in SharedPreferences.
 * saveActivities stores the events as a JSON string under "activity", and readCachedEvents parses
 * it back into a List<AdvEvent> through AdvEventListToken. getActiveEvent then scans that list
 * against the current time. isEventShown compares an id with the single id that saveEventId stored
 * under "event_id".
 */
package com.pridano.edu.ui.chat;

import android.content.Context;
import android.content.SharedPreferences;
import android.edu.business.domain.AdvEvent;
import android.text.TextUtils;

import app.network.TokenStore;
import app.net.client.JsonHelper;
import com.pridano.edu.util.ListUtil;

import java.util.List;

public class AdvEventCache {

    /**
     * Returns null when no JSON has been saved, because loadActivitiesJson then yields the empty
     * default.
     */
    private static List<AdvEvent> readCachedEvents(Context context) {
        String activitiesJson = AdvEventCache.loadActivitiesJson(context);
        if (!TextUtils.isEmpty(activitiesJson)) {
            return JsonHelper.fromJsonType(activitiesJson, new AdvEventListToken().getType());
        }
        return null;
    }

    private static SharedPreferences getPreferences(Context context) {
        // The file name includes the user id from TokenStore, so each user has separate cached
        // events and a separate shown id.
        return context.getSharedPreferences("ActivitySharePreSetup_" + TokenStore.getUserId(context),
                Context.MODE_PRIVATE);
    }

    // first cached event of the given type whose time window contains now
    public static AdvEvent getActiveEvent(Context context, int type) {
        List<AdvEvent> events = readCachedEvents(context);
        if (ListUtil.isNotEmpty(events)) {
            for (int i = 0; i < events.size(); i++) {
                AdvEvent item = events.get(i);
                if (item != null) {
                    long currentTime = System.currentTimeMillis();
                    // Both bounds are inclusive: with startTime 100 and endTime 200, the times 100
                    // and 200 both match. Null items are skipped.
                    if (item.startTime <= currentTime && item.endTime >= currentTime) {
                        if (type == item.eventType) {
                            return item;
                        }
                    }
                }
            }
        }
        return null;
    }

    public static boolean isEventShown(Context context, String id) {
        // An empty or null id never counts as shown.
        if (!TextUtils.isEmpty(id)) {
            String eventId = getPreferences(context).getString("event_id", "");
            return TextUtils.equals(id, eventId);
        }
        return false;
    }

    public static void saveEventId(Context context, String id) {
        // A later call overwrites the previous id, so only one shown event is remembered at a
        // time.
        getPreferences(context).edit()
                .putString("event_id", id)
                .apply();
    }

    public static String loadActivitiesJson(Context context) {
        return getPreferences(context).getString("activity", "");
    }

    public static void saveActivities(Context context, String json) {
        getPreferences(context).edit()
                .putString("activity", json)
                .apply();
    }

}
