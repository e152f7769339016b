/*
 * Looks up the image and title views by id in the source view and stores them in the holder's
 * fields. Unbind nulls this.target before clearing those fields, so a second unbind throws
 * IllegalStateException.
 */
package com.pridano.edu.ui.index.courese;

import android.support.core.nl;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.pridano.edu.R;
import com.pridano.edu.util.RoundImageView;

public class CourseCenterHolder_ViewBinding implements Unbinder {
  private CourseCenterHolder target;

  public CourseCenterHolder_ViewBinding(CourseCenterHolder target, View source) {
    this.target = target;

    target.image = nl.a(source, R.id.image, "field 'image'", RoundImageView.class);
    target.title = nl.a(source, R.id.title, "field 'title'", TextView.class);
  }

  @Override
  public void unbind() {
    CourseCenterHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.image = null;
    target.title = null;
  }
}
