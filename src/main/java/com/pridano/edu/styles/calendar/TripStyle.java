/*
 * A plain value object filled by TripStyles from one style resource. title and subtitle stay
 * CharSequence so styled text is kept, and type, the lookup key, has no getter.
 */
package com.pridano.edu.styles.calendar;

/**
 * Look of the current trip's board on the index page.
 */
public class TripStyle {
    int type;
    int textResId;
    CharSequence title;
    CharSequence subtitle;
    int textColor;

    /**
     * The board's background.
     */
    public int getTextResId() {
        return textResId;
    }

    public CharSequence getTitle() {
        return title;
    }

    public CharSequence getSubtitle() {
        return subtitle;
    }

    public int getTextColor() {
        return textColor;
    }
}
