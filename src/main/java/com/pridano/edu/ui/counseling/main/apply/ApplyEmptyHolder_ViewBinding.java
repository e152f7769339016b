/*
 * Butter Knife binding that finds the required reservation view by id for ApplyEmptyHolder and
 * clears it on unbind; a missing id makes findRequiredView throw.
 */
package com.pridano.edu.ui.counseling.main.apply;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.pridano.edu.R;

public class ApplyEmptyHolder_ViewBinding implements Unbinder {
    private ApplyEmptyHolder target;

    public ApplyEmptyHolder_ViewBinding(ApplyEmptyHolder target, View source) {
        this.target = target;
        target.reservation = Utils.findRequiredView(source, R.id.reservation, "field 'reservation'");
    }

    @Override
    public void unbind() {
        ApplyEmptyHolder target = this.target;
        // Unbinding twice throws, because the target reference is dropped on the first call.
        if (target == null) { throw new IllegalStateException("Bindings already cleared."); }
        this.target = null;
        target.reservation = null;
    }
}
