/*
 * Looks up the detail TextView in the inflated row and assigns it to InviteAdapter.DetailHolder.
 * unbind clears that field and the stored target. Bindings can be cleared only once.
 */
package com.pridano.edu.ui.invite;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pridano.edu.R;

public class InviteAdapter$DetailHolder_ViewBinding implements Unbinder {

    private InviteAdapter.DetailHolder target;

    public InviteAdapter$DetailHolder_ViewBinding(InviteAdapter.DetailHolder target, View source) {
        this.target = target;

        // Throws if R.id.detail is absent or is not a TextView, so the detail layout must contain
        // it.
        target.detail = Utils.findRequiredViewAsType(source, R.id.detail, "field 'detail'", TextView.class);
    }

    @Override
    public void unbind() {
        InviteAdapter.DetailHolder target = InviteAdapter$DetailHolder_ViewBinding.this.target;
        if (target == null) {
            // Reached when unbind runs again after target was already cleared.
            throw new IllegalStateException("Bindings already cleared.");
        }
        InviteAdapter$DetailHolder_ViewBinding.this.target = null;

        target.detail = null;
    }

}
