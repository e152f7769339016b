/*
 * Links the outer ImageHolder's imagesGroup and empty fields to views found by id in the inflated
 * row, and clears them again on unbind.
 */
package com.pridano.edu.ui.counseling.reservation.image;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.pridano.edu.R;

public class ImageHolder_ViewBinding implements Unbinder {
  private ImageHolder target;

  public ImageHolder_ViewBinding(ImageHolder target, View source) {
    this.target = target;

    target.imagesGroup = Utils.findRequiredViewAsType(source, R.id.imagesGroup, "field 'imagesGroup'", RecyclerView.class);
    target.empty = Utils.findRequiredView(source, R.id.empty, "field 'empty'");
  }

  @Override
  public void unbind() {
    ImageHolder target = this.target;
    // unbind works only once; a second call throws, because target has already been set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imagesGroup = null;
    target.empty = null;
  }
}
