/*
 * Finds the header row's title, cover image and status views in the inflated row and assigns them
 * to the holder's fields. Each lookup throws if the view is missing or of another type, naming the
 * field in the message. unbind nulls all three fields and drops the target, so a second unbind
 * call throws IllegalStateException.
 */
package com.pridano.edu.ui.psy.event.detail;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.yalantis.ucrop.R;

public class PsyEventDetailAdapter$HeaderHolder_ViewBinding implements Unbinder {
  private PsyEventDetailAdapter.HeaderHolder target;

  public PsyEventDetailAdapter$HeaderHolder_ViewBinding(PsyEventDetailAdapter.HeaderHolder target,
      View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.pic = Utils.findRequiredViewAsType(source, R.id.pic, "field 'pic'", ImageView.class);
    target.status = Utils.findRequiredViewAsType(source, R.id.status, "field 'status'", TextView.class);
  }

  @Override
  public void unbind() {
    PsyEventDetailAdapter.HeaderHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.pic = null;
    target.status = null;
  }
}
