/*
 * Connects TitleHolder's title field to the view with the matching id, and unbind nulls it again;
 * a missing or mistyped view makes the constructor fail.
 */
package com.pridano.edu.ui.developer;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.yalantis.ucrop.R;

public class DeveloperAdapter$TitleHolder_ViewBinding implements Unbinder {
  private DeveloperAdapter.TitleHolder target;

  public DeveloperAdapter$TitleHolder_ViewBinding(DeveloperAdapter.TitleHolder target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
  }

  @Override
  public void unbind() {
    DeveloperAdapter.TitleHolder target = this.target;
    // A second unbind throws, because the first one already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
  }
}
