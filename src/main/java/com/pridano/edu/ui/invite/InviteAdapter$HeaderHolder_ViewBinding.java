/*
 * Looks up the header TextView in the inflated row and assigns it to InviteAdapter.HeaderHolder.
 * unbind clears that field and the stored target. Bindings can be cleared only once.
 */
package com.pridano.edu.ui.invite;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pridano.edu.R;

public class InviteAdapter$HeaderHolder_ViewBinding implements Unbinder {

    private InviteAdapter.HeaderHolder target;

    public InviteAdapter$HeaderHolder_ViewBinding(InviteAdapter.HeaderHolder target, View source) {
        this.target = target;

        // Throws if R.id.header is absent or is not a TextView, so the header layout must contain
        // it.
        target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", TextView.class);
    }

    @Override
    public void unbind() {
        InviteAdapter.HeaderHolder target = InviteAdapter$HeaderHolder_ViewBinding.this.target;
        if (target == null) {
            // Reached when unbind runs again after target was already cleared.
            throw new IllegalStateException("Bindings already cleared.");
        }
        InviteAdapter$HeaderHolder_ViewBinding.this.target = null;

        target.header = null;
    }

}
