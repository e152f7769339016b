/*
 * Fills the holder's seven view fields from a source view and later clears them. The constructor
 * assigns each field through jv.a with its view id and a field description; unbind drops the
 * target and then nulls those same fields.
 */
package com.pridano.edu.ui.message.school;

import android.ui.useful.ChatTimeTextView;
import android.support.core.jv;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.pridano.edu.R;

public class SchoolMessageHolder_ViewBinding implements Unbinder {
    private SchoolMessageHolder target;

    public SchoolMessageHolder_ViewBinding(SchoolMessageHolder target, View source) {
        this.target = target;

        target.avatar = jv.a(source, R.id.avatar, "field 'avatar'", ImageView.class);
        target.txtContent = jv.a(source, R.id.txt_content, "field 'txtContent'", TextView.class);
        target.txtTime = jv.a(source, R.id.txt_time, "field 'txtTime'", ChatTimeTextView.class);
        // Unlike the other lookups, this one passes no class argument, in line with the field's
        // plain View type.
        target.llMsgDetails = jv.a(source, R.id.ll_msg_details, "field 'llMsgDetails'");
        target.name = jv.a(source, R.id.name, "field 'name'", TextView.class);
        target.txtTitle = jv.a(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
        target.txtDetails = jv.a(source, R.id.txt_details, "field 'txtDetails'", TextView.class);
    }

    @Override
    public void unbind() {
        SchoolMessageHolder target = this.target;
        // A second unbind finds target already null and throws IllegalStateException instead of
        // clearing the fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.avatar = null;
        target.txtContent = null;
        target.txtTime = null;
        target.llMsgDetails = null;
        target.name = null;
        target.txtTitle = null;
        target.txtDetails = null;
    }
}
