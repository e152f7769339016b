/*
 * Binds the menu row holder's icon and title views from its item view and clears both on unbind; a
 * second unbind throws IllegalStateException. The view IDs come from the R class imported at the
 * top of this file, not from the app's own R class.
 */
package com.pridano.edu.ui.psy.archive;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.yalantis.ucrop.R;

public class PsyMenuAdapter$NormalHolder_ViewBinding implements Unbinder {
    private PsyMenuAdapter.NormalHolder target;

    public PsyMenuAdapter$NormalHolder_ViewBinding(
            PsyMenuAdapter.NormalHolder target,
            View source) {
        this.target = target;

        target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", ImageView.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    }

    @Override
    public void unbind() {
        PsyMenuAdapter.NormalHolder target = this.target;
        if (null == target) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.icon = null;
        target.title = null;
    }
}
