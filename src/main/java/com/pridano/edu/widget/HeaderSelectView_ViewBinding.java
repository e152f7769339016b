/*
 * ButterKnife binding for HeaderSelectView. The constructor finds the avatar, selection mark and
 * name views in the source view and assigns them to the target's fields, failing if any is absent.
 * unbind later nulls those fields.
 */
package com.pridano.edu.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pridano.edu.R;

public class HeaderSelectView_ViewBinding implements Unbinder {
  private HeaderSelectView target;

  public HeaderSelectView_ViewBinding(HeaderSelectView target, View source) {
    this.target = target;

    target.mHeader = Utils.findRequiredViewAsType(source, R.id.mHeader, "field 'mHeader'", ImageView.class);
    target.mHeaderSelected = Utils.findRequiredViewAsType(source, R.id.mHeaderSelected, "field 'mHeaderSelected'", ImageView.class);
    target.txtName = Utils.findRequiredViewAsType(source, R.id.txtName, "field 'txtName'", TextView.class);
  }

  @Override
  public void unbind() {
    HeaderSelectView target = this.target;
    // A second unbind throws, since the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHeader = null;
    target.mHeaderSelected = null;
    target.txtName = null;
  }
}
