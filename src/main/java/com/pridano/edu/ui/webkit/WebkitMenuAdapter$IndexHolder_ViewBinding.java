/*
 * Puts the icon and title views of one IndexHolder row into its fields, which IndexHolder.bind
 * then fills. unbind clears both fields so the row no longer references its views.
 */
package com.pridano.edu.ui.webkit;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.yalantis.ucrop.R;

public class WebkitMenuAdapter$IndexHolder_ViewBinding implements Unbinder {
  private WebkitMenuAdapter.IndexHolder target;

  public WebkitMenuAdapter$IndexHolder_ViewBinding(WebkitMenuAdapter.IndexHolder target,
      View source) {
    this.target = target;

    target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
  }

  @Override
  public void unbind() {
    WebkitMenuAdapter.IndexHolder target = this.target;
    // Clearing is allowed only once; a repeated unbind throws IllegalStateException.
    if(target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.icon = null;
    target.title = null;
  }
}
