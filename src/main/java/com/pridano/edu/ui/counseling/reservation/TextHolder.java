/*
 * A form row with a title and a value. bind sets both and attaches an ItemClickListener.
 * showDatePicker opens a date dialog seeded with the date field.
 */
package com.pridano.edu.ui.counseling.reservation;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pridano.edu.widget.DatePickerDialogWrapper;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import com.pridano.edu.R;

public class TextHolder extends ReservationAdapter.ItemHolder<DateItem> {
    TextView title;
    TextView name;
    /**
     * The formatter is static, so every TextHolder shares one instance, and the pattern stops at
     * the day.
     */
    final static SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.SIMPLIFIED_CHINESE);
    private DatePickerDialogWrapper datePickerDialog;

    // 当前已选择时间
    long date;
    private final Context context;
    final ReservationAdapter.FormListener listener;

    public TextHolder(Context context, ViewGroup view, ReservationAdapter.FormListener listener) {
        super(context, view, R.layout.counsel_item_reservation_row);
        this.context = context;
        this.listener = listener;
    }

    /**
     * 显示日期选择框
     */
    final void showDatePicker(final DateItem item) {
        // The dialog is created once per holder, on first use, and its DatePickerListener stays
        // bound to the item passed in that first call.
        if (this.datePickerDialog == null) {
            this.datePickerDialog = new DatePickerDialogWrapper(context);
            this.datePickerDialog.setDateSelectListener(new DatePickerListener(this, item));
        }

        // 设置时间
        this.datePickerDialog.setDate(date);
        this.datePickerDialog.show();
    }

    @Override
    public void bind(final DateItem item) {
        super.bind(item);

        // 设置标题
        this.title.setText(item.title);

        long d = item.date;
        String text = dateFormat.format(new Date(d));
        // Type 0 shows the item's name, and any other type shows item.date as yyyy-MM-dd. The date
        // text is formatted either way.
        this.name.setText(item.type == 0 ? item.name : text);

        // The listener is replaced on each bind, so it carries the item the row currently shows.
        itemView.setOnClickListener(new ItemClickListener(this, item));
    }

}
