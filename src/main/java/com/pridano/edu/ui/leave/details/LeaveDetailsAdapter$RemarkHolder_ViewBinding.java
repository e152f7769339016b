/*
 * Gives a RemarkHolder the title and content text views from its row. They are looked up by id
 * inside source only, so the same ids in other row layouts do not clash. unbind releases both and
 * throws once the bindings are already cleared.
 */
package com.pridano.edu.ui.leave.details;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pridano.edu.R;

public class LeaveDetailsAdapter$RemarkHolder_ViewBinding implements Unbinder {
    private LeaveDetailsAdapter.RemarkHolder target;

    public LeaveDetailsAdapter$RemarkHolder_ViewBinding(LeaveDetailsAdapter.RemarkHolder target, View source) {
        this.target = target;

        target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txtTitle, "field 'txtTitle'", TextView.class);
        target.txtContent = Utils.findRequiredViewAsType(source, R.id.txtContent, "field 'txtContent'", TextView.class);
    }

    @Override
    public void unbind() {
        LeaveDetailsAdapter.RemarkHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.txtTitle = null;
        target.txtContent = null;
    }
}
