/*
 * Attaches a debounced listener to the btnClose view that calls clickClose() on the third guide
 * page, and removes it in unbind(). The button must exist in the layout, and unbind() throws
 * IllegalStateException when called a second time.
 */
package com.pridano.edu.ui.guide;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pridano.edu.R;

public class GuideThirdFragment_ViewBinding implements Unbinder {
    private GuideThirdFragment target;

    private View closeView;

    public GuideThirdFragment_ViewBinding(final GuideThirdFragment target, View source) {
        this.target = target;

        View view = Utils.findRequiredView(source, R.id.btnClose, "method 'clickClose'");
        closeView = view;
        view.setOnClickListener(new GuideCloseClickListener(this, target));
    }

    @Override
    public void unbind() {
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        closeView.setOnClickListener(null);
        closeView = null;
    }
}
