/*
 * Attaches a CountDataTextHolder to its two text views. Each is looked up by id from the root view
 * and must exist as a TextView. unbind releases both fields and can run only once.
 */
package com.pridano.edu.ui.psy.report;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.yalantis.ucrop.R;

public class CountDataTextHolder_ViewBinding implements Unbinder {
  private CountDataTextHolder target;

  public CountDataTextHolder_ViewBinding(CountDataTextHolder target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.text = Utils.findRequiredViewAsType(source, R.id.text, "field 'text'", TextView.class);
  }

  @Override
  public void unbind() {
    CountDataTextHolder target = this.target;
    // Throws on a repeated unbind, since target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.text = null;
  }
}
