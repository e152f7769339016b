/*
 * Finds the six views of a review row in the source view and stores them in the ReviewHolder
 * fields. unbind clears those fields and can succeed only once.
 */
package com.pridano.edu.ui.counseling.main.review;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.yalantis.ucrop.R;

public class ReviewHolder_ViewBinding implements Unbinder {
  private ReviewHolder target;

  public ReviewHolder_ViewBinding(ReviewHolder target, View source) {
    this.target = target;

    // Butter Knife's findRequiredViewAsType throws when the id is absent or the view has another
    // type, and the quoted field name goes into that error message.
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.type = Utils.findRequiredViewAsType(source, R.id.type, "field 'type'", TextView.class);
    target.status = Utils.findRequiredViewAsType(source, R.id.status, "field 'status'", TextView.class);
    target.clazz = Utils.findRequiredViewAsType(source, R.id.clazz, "field 'clazz'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.avatar = Utils.findRequiredViewAsType(source, R.id.avatar, "field 'avatar'", ImageView.class);
  }

  @Override
  public void unbind() {
    ReviewHolder target = this.target;
    // A second unbind finds target already null and throws, rather than returning quietly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
    target.type = null;
    target.status = null;
    target.clazz = null;
    target.time = null;
    target.avatar = null;
  }
}
