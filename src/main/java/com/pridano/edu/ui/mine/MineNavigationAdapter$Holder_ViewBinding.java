/*
 * Binds the navigation holder's icon and label views by id on construction, failing when either is
 * missing or of the wrong type, and nulls both on unbind.
 */
package com.pridano.edu.ui.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.yalantis.ucrop.R;

public class MineNavigationAdapter$Holder_ViewBinding implements Unbinder {
  private MineNavigationAdapter.Holder target;

  public MineNavigationAdapter$Holder_ViewBinding(MineNavigationAdapter.Holder target, View source) {
    this.target = target;

    target.imageView = Utils.findRequiredViewAsType(source, R.id.icon, "field 'imageView'", ImageView.class);
    target.alias = Utils.findRequiredViewAsType(source, R.id.alias, "field 'alias'", TextView.class);
  }

  @Override
  public void unbind() {
    MineNavigationAdapter.Holder target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
    target.alias = null;
  }
}
