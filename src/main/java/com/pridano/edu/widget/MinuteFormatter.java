/*
 * Formats each wheel value by converting it with the dialog's indexToMinute and zero-padding the
 * result to two digits.
 */
package com.pridano.edu.widget;

import android.widget.NumberPicker;

import java.util.Locale;

/**
 * Shows the minute wheel's index (0 or 1) as the minute it stands for (00 or 30).
 */
class MinuteFormatter implements NumberPicker.Formatter {

    final DateTimePickerDialog dialog;

    MinuteFormatter(DateTimePickerDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public String format(int value) {
        // Formatting with a fixed locale makes the digits independent of the device locale.
        return String.format(Locale.CHINESE, "%02d", dialog.indexToMinute(value));
    }
}
