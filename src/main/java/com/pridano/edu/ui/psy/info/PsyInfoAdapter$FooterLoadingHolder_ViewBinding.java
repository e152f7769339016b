/*
 * ButterKnife binding that fills the footer holder's progress bar and text fields from its item
 * view and clears them again on unbind.
 */
package com.pridano.edu.ui.psy.info;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pridano.edu.R;

public class PsyInfoAdapter$FooterLoadingHolder_ViewBinding implements Unbinder {
  private PsyInfoAdapter.FooterLoadingHolder target;

  public PsyInfoAdapter$FooterLoadingHolder_ViewBinding(PsyInfoAdapter.FooterLoadingHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException when the id is absent from the source
    // view or the view is not of the given class; the quoted field name goes into that message.
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.txtMore = Utils.findRequiredViewAsType(source, R.id.txtMore, "field 'txtMore'", TextView.class);
  }

  @Override
  public void unbind() {
    PsyInfoAdapter.FooterLoadingHolder target = this.target;
    // Because target is nulled on the first call, a second unbind fails fast here instead of
    // silently succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the holder from referring to the views after unbinding.
    target.progressBar = null;
    target.txtMore = null;
  }
}
