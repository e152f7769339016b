/*
 * Butter Knife binding for IMRelativeContactFragment. The constructor finds the toolbar, list,
 * refresh layout and title in the given view and assigns them to the fragment, and unbind nulls
 * those fields again. Each lookup throws if the view is missing or has the wrong type, naming the
 * field in the message.
 */
package com.pridano.edu.ui.imcontact;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.ui.multiple.MultipleRefreshLayout;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.luck.picture.lib.R;

public class IMRelativeContactFragment_ViewBinding implements Unbinder {
  private IMRelativeContactFragment target;

  public IMRelativeContactFragment_ViewBinding(IMRelativeContactFragment target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'",
        Toolbar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, com.pridano.edu.R.id.recycler_view, "field 'recyclerView'",
        RecyclerView.class);
    target.multipleRefreshLayout = Utils.findRequiredViewAsType(source, com.pridano.edu.R.id.multiple_refresh, "field 'multipleRefreshLayout'",
        MultipleRefreshLayout.class);
    target.title = Utils.findRequiredViewAsType(source, com.yalantis.ucrop.R.id.title, "field 'title'", TextView.class);
  }

  @Override
  public void unbind() {
    IMRelativeContactFragment target = this.target;
    // A second unbind throws, because target was cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.recyclerView = null;
    target.multipleRefreshLayout = null;
    target.title = null;
  }
}
