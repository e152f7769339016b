/*
 * Binds ClazzMsgFragment's five view fields by ID from its root view and clears them on unbind, so
 * fragment code running afterwards sees null fields, which its null checks on toolbar and
 * multipleRefreshLayout cover.
 */
package com.pridano.edu.ui.message.clazz;

import android.support.core.jv;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.ui.multiple.MultipleRefreshLayout;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.pridano.edu.R;

public class ClazzMsgFragment_ViewBinding implements Unbinder {
  private ClazzMsgFragment target;

  public ClazzMsgFragment_ViewBinding(ClazzMsgFragment target, View source) {
    this.target = target;

    target.toolbar = jv.a(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.title = jv.a(source, R.id.title, "field 'title'", TextView.class);
    target.recyclerView = jv.a(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.multipleRefreshLayout = jv.a(source, R.id.multiple_refresh_layout, "field 'multipleRefreshLayout'", MultipleRefreshLayout.class);
    target.headerRecyclerView = jv.a(source, R.id.header_recycler_view, "field 'headerRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ClazzMsgFragment target = this.target;
    // Calling unbind twice throws; the target is dropped before the fields are cleared, so every
    // repeat call hits this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.title = null;
    target.recyclerView = null;
    target.multipleRefreshLayout = null;
    target.headerRecyclerView = null;
  }
}
