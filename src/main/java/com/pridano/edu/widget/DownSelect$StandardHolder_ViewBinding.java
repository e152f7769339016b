/*
 * Butter Knife binding for DownSelect.StandardHolder. The constructor fills the holder's text and
 * checkImage from the title and check views in source, and unbind sets both back to null once.
 */
package com.pridano.edu.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.yalantis.ucrop.R;

public class DownSelect$StandardHolder_ViewBinding implements Unbinder {
  private DownSelect.StandardHolder target;

  public DownSelect$StandardHolder_ViewBinding(DownSelect.StandardHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the view is missing or has another type.
    target.text = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.title, "field 'text'", TextView.class);
    target.checkImage = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.check, "field 'checkImage'", ImageView.class);
  }

  @Override
  public void unbind() {
    DownSelect.StandardHolder target = this.target;
    if (target == null) {
      // Reached on a second unbind, because the first one cleared target.
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.text = null;
    target.checkImage = null;
  }
}
