/*
 * Binds the fragment's toolbar, title, recycler view, banner image and refresh layout from the
 * source view, and routes banner clicks to onImageActivity(). unbind() clears the fields and the
 * click listener once and throws IllegalStateException if it is called again.
 */
package com.pridano.edu.ui.dynamic;

import android.support.core.nk;
import android.support.core.nl;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.ui.multiple.MultipleRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.pridano.edu.R;

public class DynamicMsgFragment_ViewBinding implements Unbinder {
  private DynamicMsgFragment target;

  private View imageActivityView;

  public DynamicMsgFragment_ViewBinding(final DynamicMsgFragment target, View source) {
    this.target = target;

    target.toolbar = nl.a(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.title = nl.a(source, R.id.title, "field 'title'", TextView.class);
    target.recyclerView = nl.a(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    View view;
    view = nl.a(source, R.id.img_activity, "field 'imgActivity' and method 'onImageActivity'");
    target.imgActivity = nl.b(view, R.id.img_activity, "field 'imgActivity'", ImageView.class);
    // The banner view is kept so that unbind can remove its click listener, which holds a
    // reference to the fragment.
    imageActivityView = view;
    view.setOnClickListener(new nk() {
      @Override
      public void T(View clicked) {
        target.onImageActivity();
      }
    });
    target.multipleRefreshLayout = nl.a(source, R.id.multiple_refresh_layout, "field 'multipleRefreshLayout'", MultipleRefreshLayout.class);
  }

  @Override
  public void unbind() {
    DynamicMsgFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind fail the null check above.
    this.target = null;

    target.toolbar = null;
    target.title = null;
    target.recyclerView = null;
    target.imgActivity = null;
    target.multipleRefreshLayout = null;

    // Without this, the view's listener would keep the fragment reachable after unbind.
    imageActivityView.setOnClickListener(null);
    imageActivityView = null;
  }
}
