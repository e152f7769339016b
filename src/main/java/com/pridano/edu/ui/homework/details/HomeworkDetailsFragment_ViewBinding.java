/*
 * Attaches the details screen's views to the fragment's fields: the toolbar, the title text, the
 * list and the refresh layout. Each lookup fails at construction if the view is missing or has the
 * wrong type. The fragment dereferences all four fields in onViewCreated, so this binding must run
 * first.
 */
package com.pridano.edu.ui.homework.details;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.ui.multiple.MultipleRefreshLayout;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.luck.picture.lib.R;

public class HomeworkDetailsFragment_ViewBinding implements Unbinder {
  private HomeworkDetailsFragment target;

  public HomeworkDetailsFragment_ViewBinding(HomeworkDetailsFragment target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.title = Utils.findRequiredViewAsType(source, com.yalantis.ucrop.R.id.title, "field 'title'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, com.pridano.edu.R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.multipleRefreshLayout = Utils.findRequiredViewAsType(source, com.pridano.edu.R.id.multiple_refresh_layout, "field 'multipleRefreshLayout'", MultipleRefreshLayout.class);
  }

  @Override
  public void unbind() {
    // A second unbind throws because target is already null. Nulling the fields lets the fragment
    // drop its references to the destroyed views.
    HomeworkDetailsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.title = null;
    target.recyclerView = null;
    target.multipleRefreshLayout = null;
  }
}
