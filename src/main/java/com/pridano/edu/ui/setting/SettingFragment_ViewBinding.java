/*
 * Looks up the toolbar, the list, the refresh layout and the title in the fragment's inflated view
 * and assigns them to the fragment's fields. These fields must be set before
 * SettingFragment.onViewCreated uses them. Unbind nulls this.target first and then clears all four
 * fields, so calling it a second time throws IllegalStateException.
 */
package com.pridano.edu.ui.setting;

import android.support.core.nl;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.ui.multiple.MultipleRefreshLayout;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.pridano.edu.R;

public class SettingFragment_ViewBinding implements Unbinder {
  private SettingFragment target;

  public SettingFragment_ViewBinding(SettingFragment target, View source) {
    this.target = target;

    target.toolbar = nl.a(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.recyclerView = nl.a(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.multipleRefreshLayout = nl.a(source, R.id.multiple_refresh_layout, "field 'multipleRefreshLayout'", MultipleRefreshLayout.class);
    target.title = nl.a(source, R.id.title, "field 'title'", TextView.class);
  }

  @Override
  public void unbind() {
    SettingFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.recyclerView = null;
    target.multipleRefreshLayout = null;
    target.title = null;
  }
}
