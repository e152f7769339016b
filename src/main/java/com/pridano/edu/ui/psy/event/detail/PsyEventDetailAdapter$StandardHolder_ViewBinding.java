/*
 * Sets the icon image view and content text view of a standard row onto its holder. If either view
 * is missing or of another type, it fails with the field name in the message. unbind nulls both
 * fields and clears the target, so it may run only once; a second call throws
 * IllegalStateException.
 */
package com.pridano.edu.ui.psy.event.detail;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.yalantis.ucrop.R;

public class PsyEventDetailAdapter$StandardHolder_ViewBinding implements Unbinder {
  private PsyEventDetailAdapter.StandardHolder target;

  public PsyEventDetailAdapter$StandardHolder_ViewBinding(PsyEventDetailAdapter.StandardHolder target,
      View source) {
    this.target = target;

    target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", ImageView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
  }

  @Override
  public void unbind() {
    PsyEventDetailAdapter.StandardHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.icon = null;
    target.content = null;
  }
}
