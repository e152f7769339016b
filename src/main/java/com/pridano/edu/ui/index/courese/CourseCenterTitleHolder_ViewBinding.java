/*
 * Finds the title TextView and the more ImageView in the source view and assigns them to the
 * holder. Unbind clears the target reference first and then both fields, so calling it twice
 * throws IllegalStateException.
 */
package com.pridano.edu.ui.index.courese;

import android.support.core.nl;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.pridano.edu.R;

public class CourseCenterTitleHolder_ViewBinding implements Unbinder {
  private CourseCenterTitleHolder target;

  public CourseCenterTitleHolder_ViewBinding(CourseCenterTitleHolder target, View source) {
    this.target = target;

    target.title = nl.a(source, R.id.title, "field 'title'", TextView.class);
    target.more = nl.a(source, R.id.more, "field 'more'", ImageView.class);
  }

  @Override
  public void unbind() {
    CourseCenterTitleHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.more = null;
  }
}
