/*
 * Fills UnknownTypeHolder's title and textView from a view and clears both on unbind.
 */
package com.pridano.edu.ui.psy.report;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.yalantis.ucrop.R;

public class UnknownTypeHolder_ViewBinding implements Unbinder {
  private UnknownTypeHolder target;

  public UnknownTypeHolder_ViewBinding(UnknownTypeHolder target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // textView is looked up under the id text, the same ids the TextHolder binding uses.
    target.textView = Utils.findRequiredViewAsType(source, R.id.text, "field 'textView'", TextView.class);
  }

  @Override
  public void unbind() {
    UnknownTypeHolder target = this.target;
    // unbind works once; a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.textView = null;
  }
}
