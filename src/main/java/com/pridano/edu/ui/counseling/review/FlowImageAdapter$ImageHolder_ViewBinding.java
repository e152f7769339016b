/*
 * Binds the image field of a FlowImageAdapter.ImageHolder to the view with the image id under the
 * given root, and fails if that view is missing or is not an ImageView. unbind clears the field
 * and may run only once; a second call throws IllegalStateException.
 */
package com.pridano.edu.ui.counseling.review;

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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.image = null;
  }
}
