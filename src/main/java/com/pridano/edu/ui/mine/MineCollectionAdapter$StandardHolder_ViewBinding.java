/*
 * Assigns MineCollectionAdapter.StandardHolder's avatar image and name text from the inflated
 * collection row and clears both on unbind. A missing or wrongly typed view throws at lookup, and
 * a repeated unbind throws IllegalStateException.
 */
package com.pridano.edu.ui.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pridano.edu.R;

public class MineCollectionAdapter$StandardHolder_ViewBinding implements Unbinder {
  private MineCollectionAdapter.StandardHolder target;

  public MineCollectionAdapter$StandardHolder_ViewBinding(
      MineCollectionAdapter.StandardHolder target, View source) {
    this.target = target;

    target.avatar = Utils.findRequiredViewAsType(source, R.id.avatar, "field 'avatar'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
  }

  @Override
  public void unbind() {
    // target is read and nulled before the fields, so only the first unbind does the clearing.
    MineCollectionAdapter.StandardHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.avatar = null;
    target.name = null;
  }
}
