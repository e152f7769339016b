/*
 * Butter Knife binding between FunctionHolder and its item view: the constructor assigns
 * recyclerView, and unbind nulls it and drops the reference to the holder.
 */
package com.pridano.edu.ui.index.function;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pridano.edu.R;

/**
 * Looks up the holder's function grid by id; the holder's constructor uses it right after binding.
 */
public class FunctionHolder_ViewBinding implements Unbinder {
    private FunctionHolder target;

    public FunctionHolder_ViewBinding(FunctionHolder target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        FunctionHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before the field, so a repeated unbind hits the check above instead of
        // touching the holder again.
        this.target = null;

        target.recyclerView = null;
    }
}
