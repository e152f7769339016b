/*
 * Looks up the title text view and the arrow image by id in the source view, checking each view's
 * type, and sets both fields back to null on unbind.
 */
package com.pridano.edu.ui.counseling.main.news;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pridano.edu.R;

public class NewsTitleHolder_ViewBinding implements Unbinder {
  private NewsTitleHolder target;

  public NewsTitleHolder_ViewBinding(NewsTitleHolder target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.iconArrow = Utils.findRequiredViewAsType(source, R.id.icon_arrow, "field 'iconArrow'", ImageView.class);
  }

  @Override
  public void unbind() {
    // Clearing this.target first makes any later unbind call throw instead of clearing twice.
    NewsTitleHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.iconArrow = null;
  }
}
