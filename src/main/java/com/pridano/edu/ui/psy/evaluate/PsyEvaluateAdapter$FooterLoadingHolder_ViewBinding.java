/*
 * Butterknife-style view binding for the evaluation list's footer holder. It assigns progressBar
 * and txtMore from the inflated row, and findRequiredViewAsType throws if either id is missing or
 * has another type, naming the field. unbind clears both fields and may run only once.
 */
package com.pridano.edu.ui.psy.evaluate;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.pridano.edu.R;

public class PsyEvaluateAdapter$FooterLoadingHolder_ViewBinding implements Unbinder {
  private PsyEvaluateAdapter.FooterLoadingHolder target;

  public PsyEvaluateAdapter$FooterLoadingHolder_ViewBinding(PsyEvaluateAdapter.FooterLoadingHolder target, View source) {
    this.target = target;

    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.txtMore = Utils.findRequiredViewAsType(source, R.id.txtMore, "field 'txtMore'", TextView.class);
  }

  @Override
  public void unbind() {
    PsyEvaluateAdapter.FooterLoadingHolder target = this.target;
    // A second unbind finds target already null and throws, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the holder's views are null, so the holder must not bind again.
    target.progressBar = null;
    target.txtMore = null;
  }
}
