/*
 * Butter Knife binding that looks up the holder's three TextViews in the source view and assigns
 * them to its fields; unbind nulls those fields and releases the target.
 */
package com.pridano.edu.ui.counseling.reservation;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.yalantis.ucrop.R;

public class TimeHolder_ViewBinding implements Unbinder {
    private TimeHolder target;

    public TimeHolder_ViewBinding(TimeHolder target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent or the view is not a TextView, and the
        // string names the field in that error.
        target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
        target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
        target.enable = Utils.findRequiredViewAsType(source, R.id.enable, "field 'enable'", TextView.class);
    }

    @Override
    public void unbind() {
        TimeHolder target = this.target;
        // A second unbind finds target null and throws, so each binding can be cleared only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.name = null;
        target.time = null;
        target.enable = null;
    }
}
