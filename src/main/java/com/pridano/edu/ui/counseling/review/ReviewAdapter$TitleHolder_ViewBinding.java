/*
 * Binds the section icon and name of a ReviewAdapter.TitleHolder to views found by id under the
 * given root, which must be an ImageView and a TextView. unbind drops the target reference first,
 * so any later call throws IllegalStateException, and then clears both fields.
 */
package com.pridano.edu.ui.counseling.review;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.yalantis.ucrop.R;

public class ReviewAdapter$TitleHolder_ViewBinding implements Unbinder {
  private ReviewAdapter.TitleHolder target;

  public ReviewAdapter$TitleHolder_ViewBinding(ReviewAdapter.TitleHolder target, View source) {
    this.target = target;

    target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
  }

  @Override
  public void unbind() {
    ReviewAdapter.TitleHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.icon = null;
    target.name = null;
  }
}
