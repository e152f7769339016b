/*
 * Takes the date picked in the leave form's picker dialog and stores it in the fragment as the
 * start or end time, both as a millisecond timestamp and as formatted text shown in primary text
 * color. Once both times are non-zero, the fragment's submit action is enabled.
 */
package com.pridano.edu.ui.leave;

import android.support.v4.content.ContextCompat;

import com.pridano.edu.widget.DateTimePickerDialog;

import java.util.Calendar;
import java.util.Date;
import com.pridano.edu.R;

class DateSelectedListener implements DateTimePickerDialog.DateSelectListener {
    final LeaveFragment fragment;
    /**
     * Chooses the target: 0 writes startTime and 1 writes endTime. Any other value changes nothing
     * and only rechecks the submit condition.
     */
    final int type;

    DateSelectedListener(LeaveFragment fragment, int type) {
        this.fragment = fragment;
        this.type = type;
    }

    @Override
    public void onDateSelected(Calendar calendar) {
        String dateTime = LeaveFragment.dateFormat.format(new Date(calendar.getTimeInMillis()));
        long timestamp = calendar.getTimeInMillis();
        // 0 为开始时间，1 为结束时间
        switch (type) {
            case 0:
                fragment.startTime = timestamp;
                fragment.txtStartTime.setText(dateTime);
                fragment.txtStartTime.setTextColor(ContextCompat.getColor(fragment.getContext(), R.color.palette_text_primary));
                break;
            case 1:
                fragment.endTime = timestamp;
                fragment.txtEndTime.setText(dateTime);
                fragment.txtEndTime.setTextColor(ContextCompat.getColor(fragment.getContext(), R.color.palette_text_primary));
                break;
        }
        // A zero time counts as unset here, so submit is enabled only after both start and end
        // hold a value.
        if (fragment.endTime != 0 && fragment.startTime != 0) {
            fragment.enableSubmit();
        }
    }
}
