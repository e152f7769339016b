/*
 * View binding that looks up the image grid and the title view in the row layout and assigns them
 * to the holder's fields. On unbind it clears both fields.
 */
package com.pridano.edu.ui.psy.report.detail;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.yalantis.ucrop.R;

public class ImageHolder_ViewBinding implements Unbinder {
  private ImageHolder target;

  public ImageHolder_ViewBinding(ImageHolder target, View source) {
    this.target = target;

    target.imageRecycler = Utils.findRequiredViewAsType(source, R.id.imageRecycler, "field 'imageRecycler'", RecyclerView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
  }

  @Override
  public void unbind() {
    ImageHolder target = this.target;
    // A second unbind throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageRecycler = null;
    target.title = null;
  }
}
