/*
 * View binding that finds the title view in the row layout, assigns it to the holder, and clears
 * it on unbind. A second unbind throws IllegalStateException, because the first one set target to
 * null.
 */
package com.pridano.edu.ui.psy.report.detail;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.yalantis.ucrop.R;

public class TitleHolder_ViewBinding implements Unbinder {
  private TitleHolder target;

  public TitleHolder_ViewBinding(TitleHolder target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
  }

  @Override
  public void unbind() {
    TitleHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
  }
}
