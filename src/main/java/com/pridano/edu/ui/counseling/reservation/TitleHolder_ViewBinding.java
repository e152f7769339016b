package com.pridano.edu.ui.counseling.reservation;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.yalantis.ucrop.R;

/**
 * Looks up the caption TextView into TitleHolder.title and throws if it is absent or of another
 * type. unbind clears the field and the target, and a second unbind throws IllegalStateException.
 */
public class TitleHolder_ViewBinding implements Unbinder {
    private TitleHolder target;

    public TitleHolder_ViewBinding(TitleHolder target, View source) {
        this.target = target;

        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    }

    @Override
    public void unbind() {
        TitleHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.title = null;
    }
}
