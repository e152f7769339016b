/*
 * Butter Knife style binding for one grid cell. The constructor finds the add and delete image
 * views in the cell layout and assigns them to the holder, and it fails if either view is missing.
 * unbind clears both fields and can run only once; a second call throws IllegalStateException.
 */
package com.pridano.edu.ui.message.zone;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pridano.edu.R;

public class ZoneAddAdapter$ZoneHolder_ViewBinding implements Unbinder {
    private ZoneAddAdapter.ZoneHolder target;

    public ZoneAddAdapter$ZoneHolder_ViewBinding(ZoneAddAdapter.ZoneHolder target, View source) {
        this.target = target;

        target.iconAdd = Utils.findRequiredViewAsType(source, R.id.icon_add, "field 'iconAdd'", ImageView.class);
        target.iconDelete = Utils.findRequiredViewAsType(source, R.id.icon_delete, "field 'iconDelete'", ImageView.class);
    }

    @Override
    public void unbind() {
        ZoneAddAdapter.ZoneHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.iconAdd = null;
        target.iconDelete = null;
    }
}
