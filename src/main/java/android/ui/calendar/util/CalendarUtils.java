/*
 * Builds every day from a copy of today(), so results never carry the current time of day;
 * startOfWeek and getDaysInMonth overwrite only the date fields of that copy. isInRange turns each
 * date into one integer and compares those.
 */
package android.ui.calendar.util;

import java.util.Calendar;

/**
 * Calendar days as the calendar widgets hold them: each day is a Calendar at local midnight, so
 * two days compare equal exactly when they are the same date.
 */
public final class CalendarUtils {

    private CalendarUtils() {
    }

    /**
     * A new Calendar for today at midnight.
     */
    public static Calendar today() {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar;
    }

    /**
     * A new Calendar for the first day, at midnight, of the week holding date, weeks starting on
     * firstDayOfWeek (Calendar.SUNDAY .. Calendar.SATURDAY).
     */
    public static Calendar startOfWeek(Calendar date, int firstDayOfWeek) {
        Calendar start = today();
        // The time fields of today's midnight copy are kept, so only the date changes.
        start.set(date.get(Calendar.YEAR), date.get(Calendar.MONTH), date.get(Calendar.DAY_OF_MONTH));
        // Days to step back to the week's first day. Example: a Wednesday (4) with weeks starting
        // on Monday (2) gives (4-2+7)%7 = 2 days back. A Sunday (1) gives (1-2+7)%7 = 6, and a
        // date already on the first day gives 0.
        int back = (start.get(Calendar.DAY_OF_WEEK) - firstDayOfWeek + 7) % 7;
        start.add(Calendar.DAY_OF_MONTH, -back);
        return start;
    }

    /**
     * True when day lies from min to max, both included, comparing dates only.
     */
    public static boolean isInRange(Calendar min, Calendar max, Calendar day) {
        int value = dayKey(day);
        // If min falls after max, no day is in range.
        return value >= dayKey(min) && value <= dayKey(max);
    }

    /**
     * The number of days of a month; month is 0-based as in Calendar.MONTH.
     */
    public static int getDaysInMonth(int year, int month) {
        Calendar calendar = today();
        // Day 1 always exists in the month asked for, so the set date never rolls over; for
        // example, month 1 of a leap year yields 29.
        calendar.set(year, month, 1);
        return calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    private static int dayKey(Calendar calendar) {
        // Packs the date so that integer order equals date order: month indexes stay below 12 and
        // days below 32, so each fits in its two digits. Example: month index 11, day 31 of year Y
        // gives Y*10000+1131, which is below (Y+1)*10000+1 for the next year's first day.
        return calendar.get(Calendar.YEAR) * 10000 + calendar.get(Calendar.MONTH) * 100 + calendar.get(Calendar.DAY_OF_MONTH);
    }
}
