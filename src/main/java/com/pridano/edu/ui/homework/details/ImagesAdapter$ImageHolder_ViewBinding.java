package com.pridano.edu.ui.homework.details;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.yalantis.ucrop.R;

/**
 * Attaches an image row's ImageView to an ImageHolder and detaches it later. The constructor fails
 * if the view is missing or has the wrong type, and unbind nulls the field and throws if it is
 * called twice.
 */
public class ImagesAdapter$ImageHolder_ViewBinding implements Unbinder {
  private ImagesAdapter.ImageHolder target;

  public ImagesAdapter$ImageHolder_ViewBinding(ImagesAdapter.ImageHolder target, View source) {
    this.target = target;

    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
  }

  @Override
  public void unbind() {
    ImagesAdapter.ImageHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.image = null;
  }
}
