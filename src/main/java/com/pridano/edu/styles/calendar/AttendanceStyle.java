/*
 * A plain value object whose package-private fields are filled by AttendanceStyles from one style
 * resource. type is the key it is stored under and has no getter.
 */
package com.pridano.edu.styles.calendar;

/**
 * Look of one attendance event type on the index page.
 */
public class AttendanceStyle {
    int type;
    int iconResId;
    int titleResId;
    int titleTextColor;
    int timeTextColor;

    public int getIconResId() {
        return iconResId;
    }

    public int getTitleResId() {
        return titleResId;
    }

    public int getTitleTextColor() {
        return titleTextColor;
    }

    public int getTimeTextColor() {
        return timeTextColor;
    }
}
