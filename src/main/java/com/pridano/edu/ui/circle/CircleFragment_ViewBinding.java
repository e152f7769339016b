/*
 * Binds the views of a CircleFragment and wires the add icon's clicks to addCircle(). The
 * constructor looks up each view by id and stores it in the fragment's fields. unbind sets those
 * fields to null, removes the click listener, and can run only once.
 */
package com.pridano.edu.ui.circle;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.ui.multiple.MultipleRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.luck.picture.lib.R;

public class CircleFragment_ViewBinding implements Unbinder {
  private CircleFragment target;

  private View addCircleView;

  public CircleFragment_ViewBinding(final CircleFragment target, View source) {
    this.target = target;

    // Each required lookup fails if its id is missing or the view has the wrong type, and the
    // quoted text names the field in that failure.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.title = Utils.findRequiredViewAsType(source, com.yalantis.ucrop.R.id.title, "field 'title'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.addCircle, "field 'addCircle' and method 'addCircle'");
    target.addCircle = Utils.castView(view, R.id.addCircle, "field 'addCircle'", ImageView.class);
    // The view is kept here so that unbind can remove its listener even after the fragment's field
    // is set to null.
    addCircleView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a quick double tap starts the add
    // screen once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.addCircle();
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.multipleRefreshLayout = Utils.findRequiredViewAsType(source, R.id.multiple_refresh_layout, "field 'multipleRefreshLayout'", MultipleRefreshLayout.class);
    target.contentRefreshLayout = Utils.findRequiredViewAsType(source, R.id.contentRefreshLayout, "field 'contentRefreshLayout'", MultipleRefreshLayout.class);
  }

  @Override
  public void unbind() {
    CircleFragment target = this.target;
    // A second unbind throws here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.title = null;
    target.addCircle = null;
    target.recyclerView = null;
    target.multipleRefreshLayout = null;
    target.contentRefreshLayout = null;

    // Removing the listener stops the view from holding the fragment through the anonymous class.
    addCircleView.setOnClickListener(null);
    addCircleView = null;
  }
}
