/*
 * Assigns the holder's five annotated view fields from the inflated row view, each looked up by id
 * with a field description passed along. unbind later nulls the same fields, so the holder keeps
 * no view references.
 */
package com.pridano.edu.ui.message.attendance;

import android.ui.useful.ChatTimeTextView;
import android.support.core.jv;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.pridano.edu.R;

public class AttendanceMessageHolder_ViewBinding implements Unbinder {
    private AttendanceMessageHolder target;

    public AttendanceMessageHolder_ViewBinding(AttendanceMessageHolder target, View view) {
        this.target = target;

        target.avatar = jv.a(view, R.id.avatar, "field 'avatar'", ImageView.class);
        target.txtContent = jv.a(view, R.id.txt_content, "field 'txtContent'", TextView.class);
        target.txtTime = jv.a(view, R.id.txt_time, "field 'txtTime'", ChatTimeTextView.class);
        // Unlike the other four lookups, no class is passed here, because the field is declared as
        // a plain View.
        target.llMsgDetails = jv.a(view, R.id.ll_msg_details, "field 'llMsgDetails'");
        target.name = jv.a(view, R.id.name, "field 'name'", TextView.class);
    }

    @Override
    public void unbind() {
        AttendanceMessageHolder target = this.target;
        // target is cleared just below before the fields are, so a second unbind call stops at
        // this check instead of running again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.avatar = null;
        target.txtContent = null;
        target.txtTime = null;
        target.llMsgDetails = null;
        target.name = null;
    }
}
