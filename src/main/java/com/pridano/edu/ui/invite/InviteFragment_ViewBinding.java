/*
 * Binds InviteFragment's recyclerView and avatar fields from the inflated view. It also wires the
 * close view to InviteFragment.close through CloseClickListener. unbind clears both fields,
 * removes that click listener and drops the stored view and target. A second unbind call throws.
 */
package com.pridano.edu.ui.invite;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pridano.edu.R;

public class InviteFragment_ViewBinding implements Unbinder {

    private InviteFragment target;
    /**
     * Kept so that unbind can remove the listener installed here.
     */
    private View closeView;

    public InviteFragment_ViewBinding(InviteFragment target, View source) {
        this.target = target;

        // Both lookups throw if the id is missing or the view has another type.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.avatar       = Utils.findRequiredViewAsType(source, R.id.avatar, "field 'avatar'", ImageView.class);

        (closeView = Utils.findRequiredView(source, R.id.close, "method 'close'")).setOnClickListener(new CloseClickListener(this, target));
    }

    @Override
    public void unbind() {
        InviteFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.recyclerView = null;
        target.avatar = null;

        closeView.setOnClickListener(null);
        closeView = null;
    }

}
