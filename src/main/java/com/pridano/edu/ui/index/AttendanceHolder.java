/*
 * Binds one attendance record into a home-screen card, with the card's icon, title colour, time
 * text and background chosen from the event type and the item's flags. bind applies its steps in
 * order, so later steps override earlier ones: the style colours first, then the dimmed time
 * colour, then the unattended icon. updateMargin and setVerticalLineVisible place the card on the
 * left or right side.
 */
package com.pridano.edu.ui.index;

import android.content.Context;
import android.edu.business.domain.Attendance;
import android.support.core.agu;
import android.support.core.agv;
import android.support.core.br;
import android.support.core.jr;
import android.support.v4.view.t;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.pridano.edu.R;

import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * 考勤卡片
 */

public class AttendanceHolder extends IndexHolders.BaseHolder<AttendanceItem> {
    /**
     * A static formatter shared by every card; times print as hour and minute, so 09:05 prints as
     * "09:05".
     */
    private static final SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm", Locale.CHINESE);

    @BindView(R.id.icon)
    ImageView icon;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.time)
    TextView time;
    @BindView(R.id.vertical_line)
    ImageView verticalLine;

    AttendanceHolder(Context context, ViewGroup parent) {
        super(context, parent, R.layout.adapter_index_attendance);
    }

    @Override
    public void bind(android.support.v4.app.g fragment, AttendanceItem item, br cache, HolderListener listener) {
        Context context = itemView.getContext();
        Attendance attendance = item.getAttendance();
        // A style is looked up for the event type; when none is found, the icon and the two text
        // colours are left as the view already had them.
        agu style = agv.a(context).a(attendance.eventType);

        // A left card gets a left margin and shows the vertical line; a right card gets a right
        // margin and hides it.
        boolean left = item.isLeft();
        updateMargin(context, left);
        setVerticalLineVisible(left);

        if (style != null) {
            // schoolType 1 takes getIconResId, and any other value takes cN().
            icon.setImageResource(attendance.schoolType == 1 ? style.getIconResId() : style.cN());
            title.setTextColor(style.d());
            time.setTextColor(style.e());
        }

        // Runs after the style colours so that a dimmed item keeps color_bbb whatever its style
        // set.
        if (item.isTimeDimmed()) {
            time.setTextColor(jr.b(context, R.color.color_bbb));
        }

        // Only an unattended event with no time (eventTime 0) gets the item's own unattended icon,
        // replacing the style icon.
        if (attendance.eventTime == 0 && attendance.eventType == Attendance.Type.UNATTENDANCE) {
            icon.setImageResource(item.getUnattendedIconResId());
        }

        title.setText(attendance.eventName);
        // An eventTime of 0 shows "--/--"; any other value is formatted as milliseconds into
        // HH:mm.
        time.setText(attendance.eventTime == 0 ? "--/--" : timeFormat.format(attendance.eventTime));

        // The background comes from the item's resource id, passed through jr.a and set on
        // itemView with t.a.
        t.a(itemView, jr.a(context, item.getBackgroundResId()));
    }

    private void updateMargin(Context context, boolean left) {
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) itemView.getLayoutParams();
        // The same index_attendance_margin value is used on both sides; only which side gets it
        // changes.
        int margin = context.getResources().getDimensionPixelOffset(R.dimen.index_attendance_margin);

        if (left) {
            params.setMargins(margin, 0, 0, 0);
        } else {
            params.setMargins(0, 0, margin, 0);
        }
        itemView.setLayoutParams(params);
    }

    private void setVerticalLineVisible(boolean visible) {
        verticalLine.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
}
