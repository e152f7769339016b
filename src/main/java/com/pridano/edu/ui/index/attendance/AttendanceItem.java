/*
 * Wraps one Attendance record together with its list position. The position's parity picks the
 * margins, line and background that AttendanceHolder applies, and the record's time, type and
 * school type pick the unattended colour and gray icon.
 */
package com.pridano.edu.ui.index.attendance;

import android.edu.business.domain.Attendance;
import android.edu.business.domain.ContentComparable;

import com.pridano.edu.R;
import com.pridano.edu.domain.ItemCompare;

public class AttendanceItem implements ItemCompare {
    private final Attendance attendance;

    private final int position;

    public AttendanceItem(Attendance attendance, int position) {
        this.attendance = attendance;
        this.position = position;
    }

    /**
     * Positions 0, 2 and 4 are even; 1 and 3 are odd.
     */
    boolean isEvenPosition() {
        return position % 2 == 0;
    }

    @Override
    public boolean areContentEqual(ContentComparable contentComparable) {
        // Only another AttendanceItem is compared, and the check is handed to the wrapped
        // Attendance with the other item passed as is.
        return contentComparable instanceof AttendanceItem
                ? attendance.areContentEqual(contentComparable)
                : false;
    }

    public Attendance getAttendance() {
        return attendance;
    }

    @Override
    public int getViewType() {
        return 3;
    }

    @Override
    public int getSpanCol() {
        return 2;
    }

    int getBackground() {
        return position % 2 == 0 ? R.drawable.shape_background_left
                : R.drawable.shape_background_right;
    }

    int getIconResource() {
        return attendance.schoolType == 1 ? R.drawable.attendance_icon_in_gray
                : R.drawable.attendance_icon_out_gray;
    }

    boolean isUnattended() {
        // True only for a non-null record with no event time whose type is NORMAL, UNATTENDANCE or
        // NO; a NORMAL record with time 0 gives true, while any nonzero time gives false.
        return null != attendance
                && attendance.eventTime == 0L
                && (Attendance.Type.NORMAL == attendance.eventType
                || Attendance.Type.UNATTENDANCE == attendance.eventType
                || Attendance.Type.NO == attendance.eventType);
    }
}
