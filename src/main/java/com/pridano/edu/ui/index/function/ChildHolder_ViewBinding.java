/*
 * Looks up the tile's four views by ID in the given root view and stores them in the holder's
 * fields; unbind clears those fields again.
 */
package com.pridano.edu.ui.index.function;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.yalantis.ucrop.R;

public class ChildHolder_ViewBinding implements Unbinder {
    private ChildHolder target;

    public ChildHolder_ViewBinding(ChildHolder target, View source) {
        this.target = target;

        // Each lookup throws an exception naming the field if the ID is missing or the view has
        // another type.
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.picture = Utils.findRequiredViewAsType(source, R.id.picture, "field 'picture'", ImageView.class);
        target.point = Utils.findRequiredViewAsType(source, R.id.point, "field 'point'", TextView.class);
        target.pointNum = Utils.findRequiredViewAsType(source, R.id.point_num, "field 'pointNum'", TextView.class);
    }

    @Override
    public void unbind() {
        ChildHolder target = this.target;
        // A second unbind throws, because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.title = null;
        target.picture = null;
        target.point = null;
        target.pointNum = null;
    }
}
