/*
 * Fills an ImageHolder's image field from the given root view, requiring an ImageView with that
 * id, and clears the field again on unbind.
 */
package com.pridano.edu.ui.psy.report;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.yalantis.ucrop.R;

public class FlowImageAdapter$ImageHolder_ViewBinding implements Unbinder {
  private FlowImageAdapter.ImageHolder target;

  public FlowImageAdapter$ImageHolder_ViewBinding(FlowImageAdapter.ImageHolder target,
      View source) {
    this.target = target;

    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
  }

  @Override
  public void unbind() {
    FlowImageAdapter.ImageHolder target = this.target;
    // Guards against a second unbind after target has been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.image = null;
  }
}
