/*
 * Butter Knife binding for a step cell of ApplyAdapter. It looks up the two connector images, the
 * step point image and the step name text by id into NormalHolder's package-private fields, and
 * nulls them on unbind.
 */
package com.pridano.edu.ui.counseling.main.apply;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.pridano.edu.R;

public class ApplyAdapter$NormalHolder_ViewBinding implements Unbinder {
    private ApplyAdapter.NormalHolder target;

    public ApplyAdapter$NormalHolder_ViewBinding(ApplyAdapter.NormalHolder target, View source) {
        this.target = target;
        // Each lookup throws IllegalStateException when the id is absent or the view is of another
        // class.
        target.statusLeft = Utils.findRequiredViewAsType(source, R.id.statusLeft, "field 'statusLeft'", ImageView.class);
        target.statusRight = Utils.findRequiredViewAsType(source, R.id.statusRight, "field 'statusRight'", ImageView.class);
        target.status = Utils.findRequiredViewAsType(source, R.id.status, "field 'status'", ImageView.class);
        target.statusName = Utils.findRequiredViewAsType(source, R.id.statusName, "field 'statusName'", TextView.class);
    }

    @Override
    public void unbind() {
        ApplyAdapter.NormalHolder target = this.target;
        // Unbinding twice throws, because the first unbind drops the target reference.
        if (target == null) { throw new IllegalStateException("Bindings already cleared."); }
        this.target = null;
        target.statusLeft = null;
        target.statusRight = null;
        target.status = null;
        target.statusName = null;
    }
}
