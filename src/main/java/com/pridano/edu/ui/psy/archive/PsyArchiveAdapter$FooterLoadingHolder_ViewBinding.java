/*
 * Butter Knife binding that fills the loading footer holder's progress bar and text fields from
 * its item view, and nulls them again on unbind.
 */
package com.pridano.edu.ui.psy.archive;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pridano.edu.R;

public class PsyArchiveAdapter$FooterLoadingHolder_ViewBinding implements Unbinder {
  private PsyArchiveAdapter.FooterLoadingHolder target;

  public PsyArchiveAdapter$FooterLoadingHolder_ViewBinding(PsyArchiveAdapter.FooterLoadingHolder target,
      View source) {
    this.target = target;

    // Required lookups throw if the id is missing from the layout or the view has another type,
    // and the error message names the field.
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.txtMore = Utils.findRequiredViewAsType(source, R.id.txtMore, "field 'txtMore'", TextView.class);
  }

  @Override
  public void unbind() {
    PsyArchiveAdapter.FooterLoadingHolder target = this.target;
    // A second unbind throws here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progressBar = null;
    target.txtMore = null;
  }
}
