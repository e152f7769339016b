/*
 * Fills the imageRecycler RecyclerView and the title TextView of a PsyReportAdapter.ImageHolder
 * from a view, and sets both back to null on unbind.
 */
package com.pridano.edu.ui.psy.report;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.yalantis.ucrop.R;

public class PsyReportAdapter$ImageHolder_ViewBinding implements Unbinder {
  private PsyReportAdapter.ImageHolder target;

  public PsyReportAdapter$ImageHolder_ViewBinding(PsyReportAdapter.ImageHolder target,
      View source) {
    this.target = target;

    // ImageHolder's constructor uses imageRecycler right after super returns, so this lookup must
    // have run by then, or that constructor throws.
    target.imageRecycler = Utils.findRequiredViewAsType(source, R.id.imageRecycler, "field 'imageRecycler'", RecyclerView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
  }

  @Override
  public void unbind() {
    PsyReportAdapter.ImageHolder target = this.target;
    // A second unbind throws, since the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageRecycler = null;
    target.title = null;
  }
}
