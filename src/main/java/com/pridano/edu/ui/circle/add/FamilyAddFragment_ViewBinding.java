/*
 * Fills FamilyAddFragment's view fields from a root view and attaches its click handlers, then
 * clears them all in unbind. The constructor looks up each view by an id from
 * com.luck.picture.lib.R. A missing or wrongly typed view makes the lookup throw at bind time.
 * CompleteClickListener goes on the complete button and AddFriendsClickListener on the add-custom
 * view. unbind can run only once; it nulls the fragment's fields and detaches both listeners.
 */
package com.pridano.edu.ui.circle.add;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.ui.multiple.MultipleRefreshLayout;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;
import com.luck.picture.lib.R;

public class FamilyAddFragment_ViewBinding implements Unbinder {
  private FamilyAddFragment target;

  /**
   * Kept so unbind can remove the listener even after the fragment's own fields have been nulled.
   */
  private View btnCompleteView;

  private View addCustomView;

  public FamilyAddFragment_ViewBinding(final FamilyAddFragment target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.editTel = Utils.findRequiredViewAsType(source, R.id.edit_tel, "field 'editTel'", EditText.class);
    // Fetched untyped first so the same instance is both cast into btnComplete and given the click
    // listener.
    view = Utils.findRequiredView(source, R.id.btn_complete, "field 'btnComplete' and method 'clickComplete'");
    target.btnComplete = Utils.castView(view, R.id.btn_complete, "field 'btnComplete'", Button.class);
    btnCompleteView = view;
    view.setOnClickListener(new CompleteClickListener(this, target));
    target.multipleRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'multipleRefreshLayout'", MultipleRefreshLayout.class);
    target.contentRefreshLayout = Utils.findRequiredViewAsType(source, R.id.content_refresh_layout, "field 'contentRefreshLayout'", MultipleRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycleView, "field 'recyclerView'", RecyclerView.class);
    // addCustom is a plain View, so no cast is needed.
    view = Utils.findRequiredView(source, R.id.add_custom, "field 'addCustom' and method 'clickAddFriends'");
    target.addCustom = view;
    addCustomView = view;
    view.setOnClickListener(new AddFriendsClickListener(this, target));
    target.txtNick = Utils.findRequiredViewAsType(source, R.id.txt_nick, "field 'txtNick'", TextView.class);
  }

  @Override
  public void unbind() {
    FamilyAddFragment target = this.target;
    // A second call finds target already null and throws, so unbind runs at most once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.editTel = null;
    target.btnComplete = null;
    target.multipleRefreshLayout = null;
    target.contentRefreshLayout = null;
    target.recyclerView = null;
    target.addCustom = null;
    target.txtNick = null;

    btnCompleteView.setOnClickListener(null);
    btnCompleteView = null;
    addCustomView.setOnClickListener(null);
    addCustomView = null;
  }
}
