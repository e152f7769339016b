/*
 * Butter Knife binding that fills the loading footer holder's progress bar and text fields from
 * its row view, and clears them again on unbind.
 */
package com.pridano.edu.ui.check;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.pridano.edu.R;

public class CheckRelationAdapter$FooterLoadingHolder_ViewBinding implements Unbinder {
  private CheckRelationAdapter.FooterLoadingHolder target;

  public CheckRelationAdapter$FooterLoadingHolder_ViewBinding(
      CheckRelationAdapter.FooterLoadingHolder target, View source) {
    this.target = target;

    // The lookup throws if the id is missing or the view has another type, and the quoted field
    // name goes into that message.
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.txtMore = Utils.findRequiredViewAsType(source, R.id.txtMore, "field 'txtMore'", TextView.class);
  }

  @Override
  public void unbind() {
    CheckRelationAdapter.FooterLoadingHolder target = this.target;
    // A second unbind is an error, not a no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progressBar = null;
    target.txtMore = null;
  }
}
