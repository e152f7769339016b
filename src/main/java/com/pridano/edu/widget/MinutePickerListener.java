/*
 * Reacts to the two-entry minute wheel by setting the time picker's minute index. It then passes
 * the calendar's current hour and that index to the dialog's time listener, which updates the
 * shared calendar and the time tab.
 */
package com.pridano.edu.widget;

import android.os.Build;
import android.widget.NumberPicker;

import java.util.Calendar;

class MinutePickerListener implements NumberPicker.OnValueChangeListener {

    final DateTimePickerDialog dialog;

    MinutePickerListener(DateTimePickerDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
        // The handler is detached during the update and reattached at the end, so changes made
        // inside it do not re-enter it.
        picker.setOnValueChangedListener(null);
        if (dialog.timePicker != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                dialog.timePicker.setMinute(newVal);
            } else {
                dialog.timePicker.setCurrentMinute(newVal);
            }
        }
        if (dialog.timeChangeListener != null) {
            int hour = dialog.calendar.get(Calendar.HOUR_OF_DAY);
            dialog.timeChangeListener.onTimeChanged(dialog.timePicker, hour, newVal);
        }
        picker.setOnValueChangedListener(this);
    }
}
