/*
 * Binds AttendanceHolder's icon, title, time and vertical-line fields from a root view in the
 * constructor. unbind sets all four back to null and may be called only once.
 */
package com.pridano.edu.ui.index;

import android.support.core.nl;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.pridano.edu.R;

/**
 * 考勤卡片
 */

public class AttendanceHolder_ViewBinding implements Unbinder {
    private AttendanceHolder holder;

    public AttendanceHolder_ViewBinding(AttendanceHolder holder, View source) {
        this.holder = holder;
        // Each field is assigned the nl.a result for its id, with a label naming the field.
        holder.icon = nl.a(source, R.id.icon, "field 'icon'", ImageView.class);
        holder.title = nl.a(source, R.id.title, "field 'title'", TextView.class);
        holder.time = nl.a(source, R.id.time, "field 'time'", TextView.class);
        holder.verticalLine = nl.a(source, R.id.vertical_line, "field 'verticalLine'", ImageView.class);
    }

    /**
     * Throws IllegalStateException on a second call, because holder is cleared on the first.
     */
    @Override
    public void unbind() {
        AttendanceHolder holder = this.holder;
        if (holder == null) throw new IllegalStateException("Bindings already cleared.");
        this.holder = null;

        holder.icon = null;
        holder.title = null;
        holder.time = null;
        holder.verticalLine = null;
    }
}
