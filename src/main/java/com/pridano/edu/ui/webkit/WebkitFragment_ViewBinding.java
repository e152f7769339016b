/*
 * Connects WebkitFragment to its layout. The constructor looks up the toolbar, title, refresh
 * container, WebView, close button and more button and stores them in the fragment's fields. It
 * also routes taps on the close and more buttons to the fragment through CloseClickListener and
 * MoreViewClickListener. unbind reverses all of this, and it may run only once.
 */
package com.pridano.edu.ui.webkit;

import android.support.v7.widget.Toolbar;
import android.ui.multiple.MultipleRefreshLayout;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.luck.picture.lib.R;

public class WebkitFragment_ViewBinding implements Unbinder {
  private WebkitFragment target;

  private View closeClickTarget;

  private View moreClickTarget;

  public WebkitFragment_ViewBinding(final WebkitFragment target, View source) {
    this.target = target;

    // Butter Knife's required lookups throw IllegalStateException naming the field when the layout
    // lacks that id.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.title = Utils.findRequiredViewAsType(source, com.yalantis.ucrop.R.id.title, "field 'title'", TextView.class);
    target.multipleRefreshLayout = Utils.findRequiredViewAsType(source, com.pridano.edu.R.id.container, "field 'multipleRefreshLayout'", MultipleRefreshLayout.class);
    target.webkit = Utils.findRequiredViewAsType(source, com.pridano.edu.R.id.webkit, "field 'webkit'", WebView.class);
    View view;
    view = Utils.findRequiredView(source, com.pridano.edu.R.id.close, "field 'close' and method 'onClickClose'");
    target.close = Utils.castView(view, com.pridano.edu.R.id.close, "field 'close'", ImageView.class);
    // The clickable views are kept so that unbind can remove their listeners. Otherwise the
    // listeners would still hold the fragment after the view fields are cleared.
    closeClickTarget = view;
    view.setOnClickListener(new CloseClickListener(this, target));
    view = Utils.findRequiredView(source, com.pridano.edu.R.id.more, "field 'moreView' and method 'onMoreView'");
    target.moreView = Utils.castView(view, com.pridano.edu.R.id.more, "field 'moreView'", ImageView.class);
    moreClickTarget = view;
    view.setOnClickListener(new MoreViewClickListener(this, target));
  }

  @Override
  public void unbind() {
    WebkitFragment target = this.target;
    // A second unbind throws, because target is already null.
    if(target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.toolbar = null;
    target.title = null;
    target.multipleRefreshLayout = null;
    target.webkit = null;
    target.close = null;
    target.moreView = null;

    closeClickTarget.setOnClickListener(null);
    closeClickTarget = null;
    moreClickTarget.setOnClickListener(null);
    moreClickTarget = null;
  }
}
