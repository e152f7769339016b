/*
 * Binds the four view fields of a ReservationFragment and attaches an ApplyClickListener to the
 * apply view. unbind nulls those fields, detaches the listener, and throws if it runs twice.
 */
package com.pridano.edu.ui.counseling.reservation;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.ui.multiple.MultipleRefreshLayout;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.luck.picture.lib.R;

public class ReservationFragment_ViewBinding implements Unbinder {
  private ReservationFragment target;

  private View applyView;

  public ReservationFragment_ViewBinding(final ReservationFragment target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.title = Utils.findRequiredViewAsType(source, com.yalantis.ucrop.R.id.title, "field 'title'", TextView.class);
    target.multipleRefreshLayout = Utils.findRequiredViewAsType(source, R.id.multiple_refresh_layout, "field 'multipleRefreshLayout'", MultipleRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);

    // The description names onApply and appears in the exception thrown when source has no view
    // with this id.
    View view  = Utils.findRequiredView(source, R.id.apply, "method 'onApply'");
    // The view is kept so that unbind can remove the click listener, which holds both this binding
    // and the fragment.
    applyView = view;
    view.setOnClickListener(new ApplyClickListener(this, target));
  }

  @Override
  public void unbind() {
    ReservationFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.title = null;
    target.multipleRefreshLayout = null;
    target.recyclerView = null;

    // Detaching the listener drops the view's references to the binding and the fragment.
    applyView.setOnClickListener(null);
    applyView = null;
  }
}
