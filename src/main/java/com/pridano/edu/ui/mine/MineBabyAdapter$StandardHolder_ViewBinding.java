/*
 * Assigns the avatar ImageView and the name TextView from the source view to the student row
 * holder. Unbind nulls this.target before clearing the fields, so a repeated unbind throws
 * IllegalStateException instead of passing silently.
 */
package com.pridano.edu.ui.mine;

import android.support.core.nl;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.pridano.edu.R;

public class MineBabyAdapter$StandardHolder_ViewBinding implements Unbinder {
  private MineBabyAdapter.StandardHolder target;

  public MineBabyAdapter$StandardHolder_ViewBinding(MineBabyAdapter.StandardHolder target,
      View source) {
    this.target = target;

    target.avatar = nl.a(source, R.id.avatar, "field 'avatar'", ImageView.class);
    target.name = nl.a(source, R.id.name, "field 'name'", TextView.class);
  }

  @Override
  public void unbind() {
    MineBabyAdapter.StandardHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.avatar = null;
    target.name = null;
  }
}
