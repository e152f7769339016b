/*
 * Attaches a NavigationStudentsAdapter.StandardHolder to its row view by finding the avatar image
 * and name text by id. unbind() clears both fields and the holder reference, and a second unbind()
 * throws IllegalStateException.
 */
package com.pridano.edu.ui.navigation;

import android.support.core.ViewFinder;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.pridano.edu.R;

public class NavigationStudentsAdapter$StandardHolder_ViewBinding implements Unbinder {
  private NavigationStudentsAdapter.StandardHolder target;

  public NavigationStudentsAdapter$StandardHolder_ViewBinding(
      NavigationStudentsAdapter.StandardHolder target, View source) {
    this.target = target;

    target.avatar = ViewFinder.findRequiredViewAsType(source, R.id.avatar, "field 'avatar'", ImageView.class);
    target.name = ViewFinder.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
  }

  @Override
  public void unbind() {
    NavigationStudentsAdapter.StandardHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first is what makes a repeated call fail at the check.
    this.target = null;

    target.avatar = null;
    target.name = null;
  }
}
