/*
 * Butter Knife binding: the constructor assigns ApplyHolder's recyclerView from the item view, and
 * unbind releases it, after which the binding cannot be used again.
 */
package com.pridano.edu.ui.counseling.main.apply;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.pridano.edu.R;

/**
 * Binds the step list of ApplyHolder, which its constructor fills.
 */
public class ApplyHolder_ViewBinding implements Unbinder {
    private ApplyHolder target;

    public ApplyHolder_ViewBinding(ApplyHolder target, View source) {
        this.target = target;
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        ApplyHolder target = this.target;
        // A second unbind throws rather than silently passing, because the first one nulled
        // target.
        if (target == null) { throw new IllegalStateException("Bindings already cleared."); }
        this.target = null;
        target.recyclerView = null;
    }
}
