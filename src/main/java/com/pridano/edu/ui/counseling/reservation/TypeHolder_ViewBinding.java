package com.pridano.edu.ui.counseling.reservation;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.pridano.edu.R;

/**
 * Looks up the name TextView into TypeHolder.name and throws if it is missing or not a TextView.
 * unbind nulls the field and releases the target, throwing IllegalStateException if called twice.
 */
public class TypeHolder_ViewBinding implements Unbinder {
    private TypeHolder target;

    public TypeHolder_ViewBinding(TypeHolder target, View source) {
        this.target = target;

        target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    }

    @Override
    public void unbind() {
        TypeHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.name = null;
    }
}
