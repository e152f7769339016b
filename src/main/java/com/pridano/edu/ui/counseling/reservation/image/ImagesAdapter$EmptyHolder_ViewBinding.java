/*
 * Looks up the EmptyHolder's image view by id and stores it on the holder, failing when it is
 * absent; unbind releases it and rejects a repeated call.
 */
package com.pridano.edu.ui.counseling.reservation.image;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.yalantis.ucrop.R;

public class ImagesAdapter$EmptyHolder_ViewBinding implements Unbinder {
  private ImagesAdapter.EmptyHolder target;

  public ImagesAdapter$EmptyHolder_ViewBinding(ImagesAdapter.EmptyHolder target, View source) {
    this.target = target;

    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
  }

  @Override
  public void unbind() {
    ImagesAdapter.EmptyHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.image = null;
  }
}
