/*
 * Connects a FooterLoadingHolder to its row view. The constructor looks up the progress bar and
 * the "more" TextView by id and assigns them to the holder, and unbind nulls them again. A missing
 * or wrongly typed view makes the lookup throw with the field name in its message.
 */
package com.pridano.edu.ui.psy.event;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.pridano.edu.R;

public class PsyEventAdapter$FooterLoadingHolder_ViewBinding implements Unbinder {
  private PsyEventAdapter.FooterLoadingHolder target;

  public PsyEventAdapter$FooterLoadingHolder_ViewBinding(
      PsyEventAdapter.FooterLoadingHolder target, View source) {
    this.target = target;

    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.txtMore = Utils.findRequiredViewAsType(source, R.id.txtMore, "field 'txtMore'", TextView.class);
  }

  @Override
  public void unbind() {
    PsyEventAdapter.FooterLoadingHolder target = this.target;
    // A repeated unbind throws, because the target reference was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progressBar = null;
    target.txtMore = null;
  }
}
