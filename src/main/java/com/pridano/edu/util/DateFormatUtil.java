/*
 * Formats epoch milliseconds into display strings; every helper delegates to formatPattern, which
 * builds a new SimpleDateFormat with the Chinese locale on each call and uses the default time
 * zone.
 */
package com.pridano.edu.util;

import app.logging.Logger;

import java.text.SimpleDateFormat;
import java.util.IllegalFormatException;
import java.util.Locale;

public class DateFormatUtil {
    /** 返回特定的时间格式 */
    public static String formatPattern(String pattern, long timeMillis) {
        SimpleDateFormat ft = new SimpleDateFormat(pattern, Locale.CHINESE);
        try {
            // Format.format takes the long as a boxed Number and reads it as milliseconds since
            // the epoch; "HH:mm" gives a string such as "08:05".
            return ft.format(timeMillis);
        } catch (IllegalFormatException e) {
            Logger.logError(e);
            return "";
        }
    }

    /** 返回特定的时间格式 */
    public static String formatPatternAlt(String pattern, long timeMillis) {
        return formatPattern(pattern, timeMillis);
    }

    /** 时:分 */
    public static String formatHourMinute(long timeMillis) {
        return formatPattern("HH:mm", timeMillis);
    }

    /** 月-日 时:分 */
    public static String formatMonthDayTime(long timeMillis) {
        return formatPattern("MM-dd HH:mm", timeMillis);
    }

    /** YYYY MM */
    public static String formatYearMonth(long timeMillis) {
        return formatPattern("yyyy年MM月", timeMillis);
    }

    /** YYYY-MM-DD HH:mm */
    public static String formatDateTime(long timeMillis) {
        return formatPattern("yyyy-MM-dd HH:mm", timeMillis);
    }
}
