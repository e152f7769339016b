/*
 * Finds the fragment's toolbar, refresh layout, list, four filter dropdowns, the two filter rows
 * and the app bar by id, and stores them in the fragment's fields. It also wires the search row's
 * click to a listener that holds this binding and the fragment. unbind nulls those fields,
 * detaches the click listener and may run only once per binding. After unbind the fragment's view
 * fields are null until a new binding is made.
 */
package com.pridano.edu.ui.counseling.reservation.review;

import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.ui.multiple.MultipleRefreshLayout;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.luck.picture.lib.R;
import com.pridano.edu.widget.DownSelect;

public class ReservationReviewFragment_ViewBinding implements Unbinder {
  private ReservationReviewFragment target;

  private View searchGroupClickView;

  public ReservationReviewFragment_ViewBinding(final ReservationReviewFragment target,
      View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.multipleRefreshLayout = Utils.findRequiredViewAsType(source, R.id.multiple_refresh_layout, "field 'multipleRefreshLayout'", MultipleRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.year = Utils.findRequiredViewAsType(source, R.id.year, "field 'year'", DownSelect.class);
    target.month = Utils.findRequiredViewAsType(source, R.id.month, "field 'month'", DownSelect.class);
    target.type = Utils.findRequiredViewAsType(source, R.id.type, "field 'type'", DownSelect.class);
    target.status = Utils.findRequiredViewAsType(source, R.id.status, "field 'status'", DownSelect.class);
    View view;
    // The search row is first looked up as a plain View, so the same object becomes both the typed
    // field and the click target.
    view = Utils.findRequiredView(source, R.id.searchGroup, "field 'searchGroup' and method 'onSearchGroup'");
    target.searchGroup = Utils.castView(view, R.id.searchGroup, "field 'searchGroup'", LinearLayout.class);
    // Kept here so unbind can remove the click listener after the fragment's field has been
    // nulled.
    searchGroupClickView = view;
    view.setOnClickListener(new SearchClickListener(this, target));
    target.chooseGroup = Utils.findRequiredViewAsType(source, R.id.chooseGroup, "field 'chooseGroup'", LinearLayout.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appBarLayout, "field 'appBarLayout'", AppBarLayout.class);
  }

  @Override
  public void unbind() {
    ReservationReviewFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is dropped first, so a second unbind throws instead of clearing again.
    this.target = null;

    target.toolbar = null;
    target.multipleRefreshLayout = null;
    target.recyclerView = null;
    target.year = null;
    target.month = null;
    target.type = null;
    target.status = null;
    target.searchGroup = null;
    target.chooseGroup = null;
    target.appBarLayout = null;

    // The listener is removed before the reference is dropped, so the row no longer holds the
    // listener created in the constructor.
    searchGroupClickView.setOnClickListener(null);
    searchGroupClickView = null;
  }
}
