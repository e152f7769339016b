/*
 * Looks up the news row holder's five views by ID when the holder is created, and nulls them again
 * on unbind so the holder keeps no view references.
 */
package com.pridano.edu.ui.psy.collection;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.yalantis.ucrop.R;

public class PsyCollectionInfoAdapter$StandardHolder_ViewBinding implements Unbinder {
  private PsyCollectionInfoAdapter.StandardHolder target;

  public PsyCollectionInfoAdapter$StandardHolder_ViewBinding(PsyCollectionInfoAdapter.StandardHolder target, View source) {
    this.target = target;

    // Each lookup throws if its ID is absent from the row layout or if the view is of a different
    // type.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.top = Utils.findRequiredViewAsType(source, R.id.top, "field 'top'", ImageView.class);
    target.number = Utils.findRequiredViewAsType(source, R.id.number, "field 'number'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.pic = Utils.findRequiredViewAsType(source, R.id.pic, "field 'pic'", ImageView.class);
  }

  @Override
  public void unbind() {
    PsyCollectionInfoAdapter.StandardHolder target = this.target;
    // unbind works once; calling it again throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.top = null;
    target.number = null;
    target.time = null;
    target.pic = null;
  }
}
