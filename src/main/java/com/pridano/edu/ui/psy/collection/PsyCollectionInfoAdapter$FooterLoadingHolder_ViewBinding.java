/*
 * Binds the footer holder's progress bar and text view by ID from its item layout, and clears them
 * on unbind.
 */
package com.pridano.edu.ui.psy.collection;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;
import com.pridano.edu.R;

public class PsyCollectionInfoAdapter$FooterLoadingHolder_ViewBinding implements Unbinder {
  private PsyCollectionInfoAdapter.FooterLoadingHolder target;

  public PsyCollectionInfoAdapter$FooterLoadingHolder_ViewBinding(PsyCollectionInfoAdapter.FooterLoadingHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if a view is missing or has another type, and names the field
    // in the message.
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.txtMore = Utils.findRequiredViewAsType(source, R.id.txtMore, "field 'txtMore'", TextView.class);
  }

  @Override
  public void unbind() {
    PsyCollectionInfoAdapter.FooterLoadingHolder target = this.target;
    // A second unbind throws, because the target is cleared after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progressBar = null;
    target.txtMore = null;
  }
}
