/*
 * Fills the nested ImagesAdapter.ImageHolder's image and imageClose fields from views found by id,
 * failing if either is missing; unbind drops both references and refuses a second call.
 */
package com.pridano.edu.ui.counseling.reservation.image;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.yalantis.ucrop.R;

public class ImagesAdapter$ImageHolder_ViewBinding implements Unbinder {
  private ImagesAdapter.ImageHolder target;

  public ImagesAdapter$ImageHolder_ViewBinding(ImagesAdapter.ImageHolder target, View source) {
    this.target = target;

    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    target.imageClose = Utils.findRequiredViewAsType(source, R.id.imageClose, "field 'imageClose'", ImageView.class);
  }

  @Override
  public void unbind() {
    ImagesAdapter.ImageHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.image = null;
    target.imageClose = null;
  }
}
