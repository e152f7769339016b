/*
 * Builds a bottom-anchored, date-only picker dialog on the pickerview library and exposes simple
 * calls to set the date, show the dialog and set a listener. The constructor wires in a
 * DateSelectForwarder, which reads dateSelectListener only when a date is chosen, so the listener
 * can be set at any point before a pick. The custom layout's confirm button, hooked up by
 * PickerLayoutListener, calls back into pickerView, which is why that field is package-visible.
 */
package com.pridano.edu.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.Window;
import android.widget.FrameLayout;

import java.util.Calendar;
import com.pridano.edu.R;

/**
 * 时间选择弹框
 */

public class DatePickerDialogWrapper {

    com.bigkoo.pickerview.listener.OnTimeSelectListener dateSelectListener;
    com.bigkoo.pickerview.view.TimePickerView pickerView;
    private com.bigkoo.pickerview.builder.TimePickerBuilder builder;

    public DatePickerDialogWrapper(Context context) {
        this.builder = new com.bigkoo.pickerview.builder.TimePickerBuilder(context, new DateSelectForwarder(this));
        // The flags are year, month, day, hour, minute and second in that order, so only the three
        // date wheels are shown.
        boolean[] type = new boolean[]{true, true, true, false, false, false};
        this.builder.setType(type);
        this.builder.setContentTextSize(18);
        this.builder.setLayoutRes(R.layout.dialog_date_picker, new PickerLayoutListener(this));
        // -1 is the ARGB int 0xFFFFFFFF, which is opaque white.
        this.builder.setDividerColor(-1);
        this.builder.isDialog(true);
        this.builder.setOutSideCancelable(true);

        this.pickerView = this.builder.build();
        Dialog dialog = this.pickerView.getDialog();
        if (dialog != null) {
            // -1 and -2 are MATCH_PARENT and WRAP_CONTENT: full width and content height, pinned
            // to the bottom with no side margins.
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(-1, -2, Gravity.BOTTOM);
            params.leftMargin = 0;
            params.rightMargin = 0;
            this.pickerView.getDialogContainerLayout().setLayoutParams(params);

            Window window = dialog.getWindow();
            if (window != null) {
                window.setWindowAnimations(R.style.picker_view_slide_anim);
                // 80 is the value of Gravity.BOTTOM.
                window.setGravity(80);
            }
        }
    }

    public void setCalendar(Calendar calendar) {
        if (this.pickerView != null) {
            this.pickerView.setDate(calendar);
        }
    }

    public void setDate(long date) {
        if (this.pickerView != null) {
            Calendar calendar = Calendar.getInstance();
            // Zero or negative input falls back to the current time.
            if (date <= 0L) {
                date = calendar.getTimeInMillis();
            }

            calendar.setTimeInMillis(date);
            // Truncates to local midnight, so any time on a day becomes 00:00:00.000 of that day.
            calendar.set(Calendar.HOUR_OF_DAY, 0);
            calendar.set(Calendar.MINUTE, 0);
            calendar.set(Calendar.SECOND, 0);
            calendar.set(Calendar.MILLISECOND, 0);

            setCalendar(calendar);
        }
    }

    public void show() {
        if (this.pickerView != null) {
            this.pickerView.show();
        }
    }

    public void setDateSelectListener(com.bigkoo.pickerview.listener.OnTimeSelectListener dateSelectListener) {
        this.dateSelectListener = dateSelectListener;
    }
}
