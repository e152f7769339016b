/*
 * View binding that finds the title and text views in the row layout and assigns them to the
 * holder's title and textView fields. It clears both fields on unbind.
 */
package com.pridano.edu.ui.psy.report.detail;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.yalantis.ucrop.R;

public class TextHolder_ViewBinding implements Unbinder {
  private TextHolder target;

  public TextHolder_ViewBinding(TextHolder target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.textView = Utils.findRequiredViewAsType(source, R.id.text, "field 'textView'", TextView.class);
  }

  @Override
  public void unbind() {
    TextHolder target = this.target;
    // Unbinding twice throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.textView = null;
  }
}
