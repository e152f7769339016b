/*
 * Looks up the boardContent TextView and classType ImageView in the source view and assigns them
 * to TripsUnAttendanceHolder. unbind nulls both fields and the stored target. Bindings can be
 * cleared only once.
 */
package com.pridano.edu.ui.index.untrips;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pridano.edu.R;

public class TripsUnAttendanceHolder_ViewBinding implements Unbinder {

    private TripsUnAttendanceHolder target;

    public TripsUnAttendanceHolder_ViewBinding(TripsUnAttendanceHolder target, View source) {
        this.target = target;

        // Throws when board_content or class_type is missing or has the wrong view type, so the
        // layout must contain both.
        target.boardContent = Utils.findRequiredViewAsType(source, R.id.board_content, "field 'boardContent'", TextView.class);
        target.classType    = Utils.findRequiredViewAsType(source, R.id.class_type, "field 'classType'", ImageView.class);
    }

    @Override
    public void unbind() {
        TripsUnAttendanceHolder target = TripsUnAttendanceHolder_ViewBinding.this.target;
        if (target == null) {
            // Reached on a repeated unbind, since the first call cleared target.
            throw new IllegalStateException("Bindings already cleared.");
        }
        TripsUnAttendanceHolder_ViewBinding.this.target = null;

        target.boardContent = null;
        target.classType = null;
    }

}
