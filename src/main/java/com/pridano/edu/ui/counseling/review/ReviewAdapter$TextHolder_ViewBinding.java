/*
 * Binds the title and body text views of a ReviewAdapter.TextHolder to the views with those ids
 * under the given root, and each lookup fails if the view is missing or is not a TextView. unbind
 * clears both fields; a second call finds the target already cleared and throws
 * IllegalStateException.
 */
package com.pridano.edu.ui.counseling.review;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.yalantis.ucrop.R;

public class ReviewAdapter$TextHolder_ViewBinding implements Unbinder {
  private ReviewAdapter.TextHolder target;

  public ReviewAdapter$TextHolder_ViewBinding(ReviewAdapter.TextHolder target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.text = Utils.findRequiredViewAsType(source, R.id.text, "field 'text'", TextView.class);
  }

  @Override
  public void unbind() {
    ReviewAdapter.TextHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.text = null;
  }
}
