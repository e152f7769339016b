/*
 * Binds the guide image view into the dialog and makes a click on it advance the guide; unbind
 * drops the view field and removes the listener.
 */
package com.pridano.edu.ui.index.guide;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.pridano.edu.R;

public class GuideDialog_ViewBinding implements Unbinder {
    private GuideDialog target;
    private View stepView;

    public GuideDialog_ViewBinding(GuideDialog target, View source) {
        this.target = target;

        View step;

        step = Utils.findRequiredView(source, R.id.guide, "field 'guide' and method 'nextStep'");
        target.guide = Utils.castView(step, R.id.guide, "field 'guide'", ImageView.class);
        // Kept so that unbind can detach the listener after target.guide is cleared.
        stepView = step;
        step.setOnClickListener(new GuideClickListener(this, target));
    }

    @Override
    public void unbind() {
        GuideDialog target = this.target;
        // Calling unbind a second time throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.guide = null;
        stepView.setOnClickListener(null);

        stepView = null;
    }
}
