/*
 * Fills GuideFragment's coordinator and viewPager fields from the inflated layout and clears them
 * in unbind(). findRequiredViewAsType throws if either id is missing or has another type, and
 * unbind() throws when called a second time.
 */
package com.pridano.edu.ui.guide;

import android.support.design.widget.CoordinatorLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pridano.edu.R;

public class GuideFragment_ViewBinding implements Unbinder {
    private GuideFragment target;

    public GuideFragment_ViewBinding(GuideFragment target, View source) {
        this.target = target;

        target.coordinator = Utils.findRequiredViewAsType(source, R.id.coordinator, "field 'coordinator'", CoordinatorLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    }

    @Override
    public void unbind() {
        GuideFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes any later unbind() fail the null check above.
        this.target = null;

        target.coordinator = null;
        target.viewPager = null;
    }
}
