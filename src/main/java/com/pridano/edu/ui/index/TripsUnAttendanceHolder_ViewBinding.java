/*
 * Connects TripsUnAttendanceHolder's boardContent field to the TextView with id board_content, and
 * nulls it on unbind.
 */
package com.pridano.edu.ui.index;

import android.support.core.ViewUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.pridano.edu.R;

public class TripsUnAttendanceHolder_ViewBinding implements Unbinder {
    private TripsUnAttendanceHolder target;

    public TripsUnAttendanceHolder_ViewBinding(TripsUnAttendanceHolder target, View source) {
        this.target = target;

        target.boardContent = ViewUtils.findRequiredViewAsType(source, R.id.board_content, "field 'boardContent'", TextView.class);
    }

    @Override
    public void unbind() {
        TripsUnAttendanceHolder target = this.target;
        // Only one unbind is allowed. The next one throws IllegalStateException because target is
        // already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.boardContent = null;
    }
}
