/*
 * Looks up the title and content TextViews in the inflated row and assigns them to
 * InviteAdapter.StandardHolder. unbind clears both fields and the stored target. Bindings can be
 * cleared only once.
 */
package com.pridano.edu.ui.invite;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.yalantis.ucrop.R;

public class InviteAdapter$StandardHolder_ViewBinding implements Unbinder {

    private InviteAdapter.StandardHolder target;

    public InviteAdapter$StandardHolder_ViewBinding(InviteAdapter.StandardHolder target, View source) {
        this.target = target;

        // The title id comes from the imported R class and the content id from com.pridano.edu.R.
        // Each must match a view in the inflated layout, or the lookup throws.
        target.title   = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.content = Utils.findRequiredViewAsType(source, com.pridano.edu.R.id.content, "field 'content'", TextView.class);
    }

    @Override
    public void unbind() {
        InviteAdapter.StandardHolder target = InviteAdapter$StandardHolder_ViewBinding.this.target;
        if (target == null) {
            // Reached when unbind runs again after target was already cleared.
            throw new IllegalStateException("Bindings already cleared.");
        }
        InviteAdapter$StandardHolder_ViewBinding.this.target = null;

        target.title = null;
        target.content = null;
    }

}
