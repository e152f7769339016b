/*
 * Binds the four views of a ReviewAdapter.ProgressHolder to views found by id under the given
 * root: the step icon, the track image, the step name and the step description. Each lookup fails
 * if the view is missing or of the wrong type. unbind nulls all four fields and works only once; a
 * second call throws IllegalStateException.
 */
package com.pridano.edu.ui.counseling.review;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;
import com.pridano.edu.R;

public class ReviewAdapter$ProgressHolder_ViewBinding implements Unbinder {
  private ReviewAdapter.ProgressHolder target;

  public ReviewAdapter$ProgressHolder_ViewBinding(ReviewAdapter.ProgressHolder target,
      View source) {
    this.target = target;

    target.status = Utils.findRequiredViewAsType(source, R.id.status, "field 'status'", ImageView.class);
    target.statusImg = Utils.findRequiredViewAsType(source, R.id.statusImg, "field 'statusImg'", ImageView.class);
    target.statusName = Utils.findRequiredViewAsType(source, R.id.statusName, "field 'statusName'", TextView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
  }

  @Override
  public void unbind() {
    ReviewAdapter.ProgressHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.status = null;
    target.statusImg = null;
    target.statusName = null;
    target.content = null;
  }
}
