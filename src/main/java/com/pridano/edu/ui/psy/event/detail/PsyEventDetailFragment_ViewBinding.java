/*
 * Binds the fragment's toolbar, refresh layout, list and two buttons from the inflated view. It
 * also attaches click listeners to the cancel and register buttons; each listener gets this
 * binding and the fragment. Every lookup throws with the field name if a view is missing or of
 * another type. unbind nulls the fragment's view fields, removes both click listeners and clears
 * the target, so a second call throws IllegalStateException.
 */
package com.pridano.edu.ui.psy.event.detail;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.ui.multiple.MultipleRefreshLayout;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.luck.picture.lib.R;

public class PsyEventDetailFragment_ViewBinding implements Unbinder {
  private PsyEventDetailFragment target;

  private View cancelView;

  private View registerView;

  public PsyEventDetailFragment_ViewBinding(final PsyEventDetailFragment target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.multipleRefreshLayout = Utils.findRequiredViewAsType(source, R.id.multiple_refresh_layout, "field 'multipleRefreshLayout'", MultipleRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    // The found view is also kept in cancelView so unbind can still reach it after the fragment's
    // btnCancel field is nulled.
    view = Utils.findRequiredView(source, R.id.btnCancel, "field 'btnCancel' and method 'cancel'");
    target.btnCancel = Utils.castView(view, R.id.btnCancel, "field 'btnCancel'", TextView.class);
    cancelView = view;
    view.setOnClickListener(new EventDetailCancelClickListener(this, target));
    // Same pattern as the cancel button: the view is cast for the field, kept in registerView and
    // given its click listener.
    view = Utils.findRequiredView(source, R.id.btnRegister, "field 'btnRegister' and method 'register'");
    target.btnRegister = Utils.castView(view, R.id.btnRegister, "field 'btnRegister'", TextView.class);
    registerView = view;
    view.setOnClickListener(new EventDetailRegisterClickListener(this, target));
  }

  @Override
  public void unbind() {
    PsyEventDetailFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.multipleRefreshLayout = null;
    target.recyclerView = null;
    target.btnCancel = null;
    target.btnRegister = null;

    // Removing the listeners means the button views no longer point at listener objects that hold
    // this binding and the fragment.
    cancelView.setOnClickListener(null);
    cancelView = null;
    registerView.setOnClickListener(null);
    registerView = null;
  }
}
