/*
 * Binds the seven views of a ReviewAdapter.StudentHolder to views found by id under the given
 * root: the avatar and gender images, and text views for name, age, school, seat number and class.
 * Every id is required and must hold the stated view type, or construction fails. unbind sets each
 * of the seven fields back to null and may run only once; after that the binding throws
 * IllegalStateException.
 */
package com.pridano.edu.ui.counseling.review;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;
import com.pridano.edu.R;

public class ReviewAdapter$StudentHolder_ViewBinding implements Unbinder {
  private ReviewAdapter.StudentHolder target;

  public ReviewAdapter$StudentHolder_ViewBinding(ReviewAdapter.StudentHolder target, View source) {
    this.target = target;

    target.avatar = Utils.findRequiredViewAsType(source, R.id.avatar, "field 'avatar'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.gender = Utils.findRequiredViewAsType(source, R.id.gender, "field 'gender'", ImageView.class);
    target.age = Utils.findRequiredViewAsType(source, R.id.age, "field 'age'", TextView.class);
    target.location = Utils.findRequiredViewAsType(source, R.id.location, "field 'location'", TextView.class);
    target.seat = Utils.findRequiredViewAsType(source, R.id.seat, "field 'seat'", TextView.class);
    target.className = Utils.findRequiredViewAsType(source, R.id.className, "field 'className'", TextView.class);
  }

  @Override
  public void unbind() {
    ReviewAdapter.StudentHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.avatar = null;
    target.name = null;
    target.gender = null;
    target.age = null;
    target.location = null;
    target.seat = null;
    target.className = null;
  }
}
