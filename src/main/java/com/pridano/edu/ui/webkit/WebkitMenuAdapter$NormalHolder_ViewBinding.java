/*
 * Puts the icon and title views of one NormalHolder row into its fields, so that NormalHolder.bind
 * can set the text and load the icon. unbind clears both fields and may run only once.
 */
package com.pridano.edu.ui.webkit;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.yalantis.ucrop.R;

public class WebkitMenuAdapter$NormalHolder_ViewBinding implements Unbinder {
  private WebkitMenuAdapter.NormalHolder target;

  public WebkitMenuAdapter$NormalHolder_ViewBinding(WebkitMenuAdapter.NormalHolder target,
      View source) {
    this.target = target;

    target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
  }

  @Override
  public void unbind() {
    WebkitMenuAdapter.NormalHolder target = this.target;
    // A repeated unbind throws IllegalStateException, because target is set to null on the first
    // call.
    if(target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.icon = null;
    target.title = null;
  }
}
