/*
 * List item for a titled date row, built either with a display name or with a time in epoch
 * milliseconds; it reports view type 0 and a span of 3.
 */
package com.pridano.edu.ui.counseling.reservation;

import com.pridano.edu.ui.counseling.main.ListItem;

public class DateItem implements ListItem {
    final int type;
    final String title;
    /**
     * Epoch milliseconds; DatePickerListener overwrites it when the user picks a date.
     */
    long date;
    String name;

    int checkedPosition = -1;

    DateItem(int type, String title, String name) {
        this.type = type;
        this.title = title;
        this.name = name;
    }

    public DateItem(int type, String title, long date) {
        this.type = type;
        this.title = title;
        this.date = date;
    }

    @Override
    public int getType() {
        return 0;
    }

    @Override
    public int getSpanSize() {
        return 3;
    }

}
