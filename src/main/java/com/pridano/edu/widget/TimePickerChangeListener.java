/*
 * Writes hour and minute changes from the time picker into the dialog's calendar and relabels the
 * time tab.
 */
package com.pridano.edu.widget;

import android.widget.TimePicker;

import java.util.Calendar;
import java.util.Locale;

class TimePickerChangeListener implements TimePicker.OnTimeChangedListener {

    final DateTimePickerDialog dialog;

    TimePickerChangeListener(DateTimePickerDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onTimeChanged(TimePicker view, int hourOfDay, int minute) {
        dialog.calendar.set(Calendar.HOUR_OF_DAY, hourOfDay);
        // minute arrives as the wheel index, so index 1 with hour 9 stores 09:30 and labels the
        // tab 09:30.
        dialog.calendar.set(Calendar.MINUTE, dialog.indexToMinute(minute));
        if (dialog.tabs != null) {
            dialog.tabs.notifyTabChanged(1, new DateTimePickerDialog.PickerItem(String.format(Locale.SIMPLIFIED_CHINESE, "%1$02d:%2$02d", hourOfDay, dialog.indexToMinute(minute))));
        }
    }
}
