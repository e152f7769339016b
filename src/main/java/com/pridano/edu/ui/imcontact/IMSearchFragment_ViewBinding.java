/*
 * Butter Knife binding for IMSearchFragment. It binds the search input, clear button, refresh
 * layout, list and cancel label, and attaches click listeners so the clear button calls textClear
 * and the label calls cancel. It keeps both clicked views so unbind can detach their listeners
 * after nulling the fragment's fields.
 */
package com.pridano.edu.ui.imcontact;

import android.support.v7.widget.RecyclerView;
import android.ui.multiple.MultipleRefreshLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pridano.edu.R;

public class IMSearchFragment_ViewBinding implements Unbinder {
  private IMSearchFragment target;

  private View clearView;

  private View cancelView;

  public IMSearchFragment_ViewBinding(final IMSearchFragment target, View source) {
    this.target = target;

    View view;
    target.searchEditText = Utils.findRequiredViewAsType(source, R.id.toolbar_search_input, "field 'searchEditText'",
        EditText.class);
    // findRequiredView is used where a listener is attached too, and the message names both the
    // field and the method for a missing view.
    view = Utils.findRequiredView(source, R.id.toolbar_search_clean, "field 'textClear' and method 'textClear'");
    target.textClear = view;
    clearView = view;
    view.setOnClickListener(new SearchClearClickListener(this, target));
    target.multipleRefreshLayout = Utils.findRequiredViewAsType(source, R.id.multiple_refresh, "field 'multipleRefreshLayout'",
        MultipleRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'",
        RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.toolbar_opt, "field 'optCancel' and method 'cancel'");
    // castView checks that the view already found is a TextView before it is stored.
    target.optCancel = Utils.castView(view, R.id.toolbar_opt, "field 'optCancel'",
        TextView.class);
    cancelView = view;
    view.setOnClickListener(new SearchCancelClickListener(this, target));
  }

  @Override
  public void unbind() {
    IMSearchFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchEditText = null;
    target.textClear = null;
    target.multipleRefreshLayout = null;
    target.recyclerView = null;
    target.optCancel = null;

    // Listeners are removed so the views no longer hold objects that reference the fragment.
    clearView.setOnClickListener(null);
    clearView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
