/*
 * Picks a time-of-day greeting string resource from the current hour in the default time zone.
 */
package com.pridano.edu.util;

import android.content.Context;
import android.text.TextUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import com.pridano.edu.R;

public class GreetingHelper {
    /**
     * Shared across calls; each call formats the current time as a two-digit 24-hour value from
     * "00" to "23".
     */
    private static final SimpleDateFormat hourFormat = new SimpleDateFormat("HH", Locale.SIMPLIFIED_CHINESE);

    public static String getGreeting(Context context) {
        String hourFormated = hourFormat.format(new Date(System.currentTimeMillis()));
        if (!TextUtils.isEmpty(hourFormated)) {
            int hour = Integer.valueOf(hourFormated);
            // Buckets are half-open: 0–5 early morning, 6–11 morning, 12–13 noon, 14–17 afternoon,
            // 18–23 evening; at 13:59 the hour is 13, so the noon string is returned.
            if (hour >= 0 && hour < 6) {
                return context.getString(R.string.index_early_morning);
            } else if (hour >= 6 && hour < 12) {
                return context.getString(R.string.index_good_morning);
            } else if (hour >= 12 && hour < 14) {
                return context.getString(R.string.index_good_noon);
            } else if (hour >= 14 && hour < 18) {
                return context.getString(R.string.index_good_afternoon);
            } else if (hour >= 18 && hour < 24) {
                return context.getString(R.string.index_good_evening);
            }
        }

        return "";
    }
}
