/*
 * Fills the four view fields of DynamicMsgFragment from the inflated view. The constructor looks
 * up each id in source through kz.a, giving it a field description and the expected class. unbind
 * sets those fields back to null. It can run only once, because the first call clears target.
 */
package com.pridano.edu.ui.message.dynamic;

import android.support.core.kz;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.ui.multiple.MultipleRefreshLayout;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.pridano.edu.R;

public class DynamicMsgFragment_ViewBinding implements Unbinder {
  private DynamicMsgFragment target;

  public DynamicMsgFragment_ViewBinding(DynamicMsgFragment target, View source) {
    this.target = target;

    target.toolbar = kz.a(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.title = kz.a(source, R.id.title, "field 'title'", TextView.class);
    target.recyclerView = kz.a(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.multipleRefreshLayout = kz.a(source, R.id.multiple_refresh_layout, "field 'multipleRefreshLayout'", MultipleRefreshLayout.class);
  }

  @Override
  public void unbind() {
    DynamicMsgFragment target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.title = null;
    target.recyclerView = null;
    target.multipleRefreshLayout = null;
  }
}
