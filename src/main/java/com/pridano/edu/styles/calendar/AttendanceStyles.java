/*
 * Reads the attendanceStyles array, whose entries are style resources, and resolves each one
 * against the AttendanceStyle styleable. Each result is keyed by its declared attendanceType, not
 * by its position in the array, and getStyle looks it up by the value of Attendance.Type. Every
 * instance reads the resources afresh.
 */
package com.pridano.edu.styles.calendar;

import android.content.Context;
import android.content.res.TypedArray;
import android.edu.business.domain.Attendance;
import android.util.SparseArray;

import com.pridano.edu.R;

/**
 * Attendance styles by event type, read from the attendanceStyles array.
 */
public class AttendanceStyles {
    private final SparseArray<AttendanceStyle> styles = new SparseArray<>();

    private AttendanceStyles(Context context) {
        TypedArray array = context.getResources().obtainTypedArray(R.array.attendanceStyles);
        for (int i = 0; i < array.length(); i++) {
            // Attributes are read from the style named by entry i; an entry that is not a
            // reference gives resource id 0.
            TypedArray a = context.obtainStyledAttributes(array.getResourceId(i, 0), R.styleable.AttendanceStyle);
            AttendanceStyle style = new AttendanceStyle();
            // A style with no type is stored under -1. When two styles share a type, the later one
            // replaces the earlier.
            style.type = a.getInt(R.styleable.AttendanceStyle_attendanceType, -1);
            style.iconResId = a.getResourceId(R.styleable.AttendanceStyle_attendanceIcon, 0);
            style.titleResId = a.getResourceId(R.styleable.AttendanceStyle_attendanceTitle, 0);
            style.titleTextColor = a.getColor(R.styleable.AttendanceStyle_attendanceTitleColor, 0);
            style.timeTextColor = a.getColor(R.styleable.AttendanceStyle_attendanceTimeColor, 0);
            // Each entry's attributes are recycled before the next entry is read; the outer array
            // is recycled after the loop.
            a.recycle();
            styles.put(style.type, style);
        }
        array.recycle();
    }

    public static AttendanceStyles with(Context context) {
        return new AttendanceStyles(context);
    }

    /**
     * Null for a type without a style.
     */
    public AttendanceStyle getStyle(Attendance.Type type) {
        return type == null ? null : styles.get(type.getValue());
    }
}
