/*
 * Binds the views of the terms layout to TermsFragment's fields and attaches debounced agree and
 * cancel click handlers, as a ButterKnife Unbinder. The constructor looks up each view as
 * required, so a missing id fails at bind time. Unbind reverses all of it by clearing the fields
 * and listeners, and it may run only once.
 */
package com.pridano.edu.ui.terms;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.webkit.ScrollCompatWebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.luck.picture.lib.R;

public class TermsFragment_ViewBinding implements Unbinder {
    private TermsFragment target;

    private View agreeView;
    private View cancelView;

    public TermsFragment_ViewBinding(final TermsFragment target, View source) {
        this.target = target;

        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.title = Utils.findRequiredViewAsType(source, com.yalantis.ucrop.R.id.title, "field 'title'", TextView.class);
        target.webkit = Utils.findRequiredViewAsType(source, com.pridano.edu.R.id.webkit, "field 'webkit'", ScrollCompatWebView.class);
        target.buttonBar = Utils.findRequiredView(source, com.pridano.edu.R.id.button_bar, "field 'buttonBar'");
        target.divider = Utils.findRequiredView(source, com.pridano.edu.R.id.divider, "field 'divider'");
        // The agree view is kept both in the fragment field and in agreeView, so unbind can still
        // detach its listener after clearing the field.
        View agree = Utils.findRequiredView(source, com.pridano.edu.R.id.agree, "field 'agree' and method 'agree'");
        target.agree = agree;
        agreeView = agree;
        agree.setOnClickListener(new AgreeClickAction(this, target));
        // Cancel is bound only to a click method, not to a fragment field.
        View cancel = Utils.findRequiredView(source, com.pridano.edu.R.id.cancel, "method 'cancel'");
        cancelView = cancel;
        cancel.setOnClickListener(new CancelClickAction(this, target));
    }

    @Override
    public void unbind() {
        TermsFragment target = this.target;
        // A second unbind call throws, because the first call cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.title = null;
        target.webkit = null;
        target.buttonBar = null;
        target.divider = null;
        target.agree = null;

        agreeView.setOnClickListener(null);
        agreeView = null;
        cancelView.setOnClickListener(null);
        cancelView = null;
    }
}
