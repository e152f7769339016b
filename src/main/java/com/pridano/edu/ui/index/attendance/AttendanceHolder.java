/*
 * Renders one attendance record as a cell of the index list, styled by its event type and by
 * whether the item sits at an even or odd position. bind reads the record from an AttendanceItem
 * and looks up its AttendanceStyle. It then sets margins, the vertical line, icon, colours, name,
 * time text and background in that order, so later steps override earlier ones. The view fields
 * must already be filled by AttendanceHolder_ViewBinding when bind runs.
 */
package com.pridano.edu.ui.index.attendance;

import android.content.Context;
import android.edu.business.domain.Attendance;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import app.time.TimeChangeNotifier;

import com.pridano.edu.R;
import com.pridano.edu.styles.calendar.AttendanceStyle;
import com.pridano.edu.styles.calendar.AttendanceStyles;
import com.pridano.edu.ui.index.IndexAdapter;
import com.pridano.edu.ui.index.IndexCallback;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class AttendanceHolder extends IndexAdapter.CompareHolder<AttendanceItem> {
    /**
     * Formats event times as hour:minute on a 24-hour clock; the millisecond value in eventTime is
     * passed straight to format.
     */
    private static final SimpleDateFormat DATE_FORMAT = new SimpleDateFormat("HH:mm", Locale.CHINESE);

    ImageView icon;
    TextView title;
    TextView time;
    ImageView verticalLine;

    public AttendanceHolder(Context context, ViewGroup parent) {
        super(context, parent, R.layout.listitem_attendance);
    }

    private void setVerticalLineVisible(boolean visible) {
        verticalLine.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * footThenHead true gives a left margin of attendance_margin8 and none on the right, and false
     * swaps the two sides; top and bottom always get attendance_margin5. The cast requires the
     * parent to supply MarginLayoutParams.
     */
    private void applyMargins(Context context, boolean footThenHead) {
        ViewGroup.MarginLayoutParams p = (ViewGroup.MarginLayoutParams) itemView.getLayoutParams();
        int dp8 = context.getResources().getDimensionPixelOffset(R.dimen.attendance_margin8);
        int dp5 = context.getResources().getDimensionPixelOffset(R.dimen.attendance_margin5);
        if (footThenHead) {
            p.setMargins(dp8, dp5, 0, dp5);
        } else {
            p.setMargins(0, dp5, dp8, dp5);
        }
        itemView.setLayoutParams(p);
    }

    @Override
    public void bind(Fragment fm, AttendanceItem item, TimeChangeNotifier notifier, IndexCallback callback) {
        Context context = itemView.getContext();
        Attendance attendance = item.getAttendance();
        AttendanceStyle style = AttendanceStyles.with(context).getStyle(attendance.eventType);
        boolean evenPosition = item.isEvenPosition();

        // 偶数位置左侧留外边距,奇数位置右侧留外边距
        applyMargins(context, evenPosition);
        setVerticalLineVisible(evenPosition);
        // With no style for the event type, the icon and the two text colours keep whatever an
        // earlier bind left in this recycled view.
        if (null != style) {
            // School type 1 uses the style's icon resource, and any other value uses its title
            // resource as the image.
            icon.setImageResource(attendance.schoolType == 1 ? style.getIconResId() : style.getTitleResId());
            title.setTextColor(style.getTitleTextColor());
            time.setTextColor(style.getTimeTextColor());
        }
        // 考勤时间没有,使用单独的时间颜色
        if (item.isUnattended()) {
            // Runs after the style colours, so this colour replaces the style's time colour.
            time.setTextColor(ContextCompat.getColor(context, R.color.textColossal));
        }
        // 考勤时间没有并且考勤状态是未考勤,使用未考勤图标
        if (attendance.eventTime == 0 && Attendance.Type.UNATTENDANCE == attendance.eventType) {
            // Replaces the styled icon with a gray icon chosen by school type in
            // AttendanceItem.getIconResource.
            icon.setImageResource(item.getIconResource());
        }
        title.setText(attendance.eventName);
        // A zero time prints the placeholder "--/--"; a morning time of five past eight prints as
        // 08:05.
        time.setText(attendance.eventTime == 0 ? "--/--" : DATE_FORMAT.format(attendance.eventTime));
        ViewCompat.setBackground(itemView, ContextCompat.getDrawable(context, item.getBackground()));
    }
}
