/*
 * Copies five views from the inflated layout into the fragment's fields, and clears them again on
 * unbind. Each lookup uses findRequiredViewAsType, which throws when the id is not in the source
 * view or the view has another type, and the message names the field. The target reference is
 * nulled first, so a second unbind call throws IllegalStateException.
 */
package com.pridano.edu.ui.psy.event;

import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.ui.multiple.MultipleRefreshLayout;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.luck.picture.lib.R;

public class PsyEventFragment_ViewBinding implements Unbinder {
  private PsyEventFragment target;

  public PsyEventFragment_ViewBinding(PsyEventFragment target, View source) {
    this.target = target;

    target.multipleRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'multipleRefreshLayout'", MultipleRefreshLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.events, "field 'recyclerView'", RecyclerView.class);
    target.title = Utils.findRequiredViewAsType(source, com.yalantis.ucrop.R.id.title, "field 'title'", TextView.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appBarLayout'", AppBarLayout.class);
  }

  @Override
  public void unbind() {
    PsyEventFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's references to the unbound views. After this, code
    // that checks these fields for null, such as the scroll listener, skips its work.
    target.multipleRefreshLayout = null;
    target.toolbar = null;
    target.recyclerView = null;
    target.title = null;
    target.appBarLayout = null;
  }
}
