/*
 * Assigns the AddImageHolder's image field from the view with id image and fails if the layout has
 * no such view; unbind nulls the field and throws if called a second time.
 */
package com.pridano.edu.ui.counseling.reservation.image;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.yalantis.ucrop.R;

public class ImagesAdapter$AddImageHolder_ViewBinding implements Unbinder {
  private ImagesAdapter.AddImageHolder target;

  public ImagesAdapter$AddImageHolder_ViewBinding(ImagesAdapter.AddImageHolder target,
      View source) {
    this.target = target;

    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
  }

  @Override
  public void unbind() {
    ImagesAdapter.AddImageHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.image = null;
  }
}
