/*
 * Finds the icon, title, time and vertical line views of an attendance cell in the inflated layout
 * and stores them in the AttendanceHolder fields; unbind clears them again.
 */
package com.pridano.edu.ui.index.attendance;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.yalantis.ucrop.R;

public class AttendanceHolder_ViewBinding implements Unbinder {
    private AttendanceHolder target;

    public AttendanceHolder_ViewBinding(AttendanceHolder target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent or the view has another type, naming
        // the field in the message.
        target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", ImageView.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
        target.verticalLine = Utils.findRequiredViewAsType(source, R.id.vertical_line, "field 'verticalLine'", ImageView.class);
    }

    @Override
    public void unbind() {
        AttendanceHolder target = this.target;
        // A second unbind fails here, because the first call has already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        target.icon = null;
        target.title = null;
        target.time = null;
        target.verticalLine = null;
    }
}
