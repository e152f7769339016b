/*
 * Wires the image and title views of one course grid cell into a CourseCenterAdapter.Holder by
 * looking each up by id in the source view and casting it; unbind drops both references again.
 */
package com.pridano.edu.ui.course;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.pridano.edu.util.RoundImageView;
import com.yalantis.ucrop.R;

public class CourseCenterAdapter$Holder_ViewBinding implements Unbinder {

    private CourseCenterAdapter.Holder  target;

    public CourseCenterAdapter$Holder_ViewBinding(CourseCenterAdapter.Holder target, View source) {
        this.target = target;
        target.image = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", RoundImageView.class);
        target.title = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    }

    @Override
    public void unbind() {
        CourseCenterAdapter.Holder target = this.target;
        // A second unbind finds target already null and throws instead of silently doing nothing.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.image = null;
            target.title = null;
        }
    }
}
