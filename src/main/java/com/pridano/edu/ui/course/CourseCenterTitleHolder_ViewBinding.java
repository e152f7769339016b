/*
 * Looks up the title text and the more image by id in the row view and assigns them to the header
 * holder; unbind clears both references and detaches the holder.
 */
package com.pridano.edu.ui.course;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.yalantis.ucrop.R;

public class CourseCenterTitleHolder_ViewBinding implements Unbinder {

  private CourseCenterTitleHolder   target;

  public CourseCenterTitleHolder_ViewBinding(CourseCenterTitleHolder target, View source) {
    this.target = target;
    target.title = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.more = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.more, "field 'more'", ImageView.class);
  }

  @Override
  public void unbind() {
    CourseCenterTitleHolder target = this.target;
    // Unbinding twice throws, since the first call already set target to null.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;
    target.title = null;
    target.more = null;
  }
}
