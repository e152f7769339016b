/*
 * Connects UpdateVersionDialog's view fields to views found by id under a given root and clears
 * them again. The constructor looks up five views, each required: findRequiredViewAsType throws if
 * a view is missing or of the wrong type, naming the field in the message. unbind nulls the same
 * five fields and may run only once; a second call throws IllegalStateException.
 */
package com.pridano.edu.widget;

import android.support.v7.widget.DialogTitle;
import android.view.View;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.yalantis.ucrop.R;

public class UpdateVersionDialog_ViewBinding implements Unbinder {
    private UpdateVersionDialog target;

    public UpdateVersionDialog_ViewBinding(UpdateVersionDialog target, View source) {
        this.target = target;

        target.buttonPositive = Utils.findRequiredViewAsType(source, R.id.positive, "field 'buttonPositive'", Button.class);
        target.viewStub = Utils.findRequiredViewAsType(source, R.id.view_stub, "field 'viewStub'", ViewStub.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.alertTitle, "field 'title'", DialogTitle.class);
        target.message = Utils.findRequiredViewAsType(source, R.id.message, "field 'message'", TextView.class);
        target.close = Utils.findRequiredViewAsType(source, R.id.img_close, "field 'close'", ImageView.class);
    }

    @Override
    public void unbind() {
        UpdateVersionDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first is what makes a repeat unbind fail at once.
        this.target = null;

        target.buttonPositive = null;
        target.viewStub = null;
        target.title = null;
        target.message = null;
        target.close = null;
    }
}
