/*
 * Handles a date chosen in the pickerview dialog: it formats the date with TextHolder.dateFormat,
 * stores the millisecond value on both the holder and its DateItem, shows the text, then notifies
 * the holder's listener if one is set.
 */
package com.pridano.edu.ui.counseling.reservation;

import android.view.View;

import java.util.Date;

class DatePickerListener implements com.bigkoo.pickerview.listener.OnTimeSelectListener {
    final TextHolder textHolder;
    final DateItem dateItem;

    DatePickerListener(TextHolder textHolder, DateItem dateItem) {
        this.textHolder = textHolder;
        this.dateItem = dateItem;
    }


    @Override
    public void onTimeSelect(Date date, View view) {
        String dateName = TextHolder.dateFormat.format(date);
        // save
        long time = date.getTime();
        textHolder.date = time;
        // The value is stored on the item as well as the holder, so the choice stays with the list
        // data and not only with the view.
        dateItem.date = textHolder.date;
        // set text
        textHolder.name.setText(dateName);
        // listener
        if (textHolder.listener != null) {
            textHolder.listener.onDateChanged(time);
        }
    }
}
