/*
 * Butter Knife binding that looks up the five card views of an ActionHolder by id and stores them
 * in its package-private fields, then nulls them again on unbind.
 */
package com.pridano.edu.ui.counseling.main.action;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.yalantis.ucrop.R;

public class ActionHolder_ViewBinding implements Unbinder {
    private ActionHolder target;

    public ActionHolder_ViewBinding(ActionHolder target, View source) {
        this.target = target;
        // findRequiredViewAsType throws IllegalStateException if the id is missing from the layout
        // or the view is of another type.
        target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
        target.number = Utils.findRequiredViewAsType(source, R.id.number, "field 'number'", TextView.class);
        target.activityStatus = Utils.findRequiredViewAsType(source, R.id.activityStatus, "field 'activityStatus'", TextView.class);
    }

    @Override
    public void unbind() {
        ActionHolder target = this.target;
        // A second unbind throws, because the first one drops the target reference.
        if (target == null) { throw new IllegalStateException("Bindings already cleared."); }
        this.target = null;
        target.image = null;
        target.title = null;
        target.time = null;
        target.number = null;
        target.activityStatus = null;
    }
}
