/*
 * Binds FeedbackFragment's toolbar and phone fields and attaches debounced listeners: the phone
 * view calls phone() and the icon view calls clickIcon(). unbind() clears both fields and both
 * listeners; calling it a second time throws IllegalStateException.
 */
package com.pridano.edu.ui.feedback;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.luck.picture.lib.R;

public class FeedbackFragment_ViewBinding implements Unbinder {
    private FeedbackFragment target;

    private View phoneView;

    private View iconView;

    public FeedbackFragment_ViewBinding(final FeedbackFragment target, View source) {
        this.target = target;

        // Each findRequired call throws with the quoted description when its id is missing from
        // the inflated layout, so all three views must be present.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        View view;
        view = Utils.findRequiredView(source, com.pridano.edu.R.id.tvPhone, "field 'phone' and method 'phone'");
        target.phone = Utils.castView(view, com.pridano.edu.R.id.tvPhone, "field 'phone'", TextView.class);
        phoneView = view;
        view.setOnClickListener(new PhoneClickListener(this, target));
        view = Utils.findRequiredView(source, com.yalantis.ucrop.R.id.icon, "method 'clickIcon'");
        iconView = view;
        view.setOnClickListener(new IconClickListener(this, target));
    }

    @Override
    public void unbind() {
        FeedbackFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.phone = null;

        // Removing the listeners drops their references to the fragment.
        phoneView.setOnClickListener(null);
        phoneView = null;
        iconView.setOnClickListener(null);
        iconView = null;
    }
}
