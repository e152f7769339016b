/*
 * Binds a ReviewAdapter.ImageHolder's nested image RecyclerView and its title TextView to the
 * views with those ids under the given root. Each lookup fails if the view is missing or of
 * another type. unbind clears both fields and can run only once; after that the target reference
 * is gone and any further call throws IllegalStateException.
 */
package com.pridano.edu.ui.counseling.review;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.yalantis.ucrop.R;

public class ReviewAdapter$ImageHolder_ViewBinding implements Unbinder {
  private ReviewAdapter.ImageHolder target;

  public ReviewAdapter$ImageHolder_ViewBinding(ReviewAdapter.ImageHolder target, View source) {
    this.target = target;

    target.imageRecycler = Utils.findRequiredViewAsType(source, R.id.imageRecycler, "field 'imageRecycler'", RecyclerView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
  }

  @Override
  public void unbind() {
    ReviewAdapter.ImageHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageRecycler = null;
    target.title = null;
  }
}
